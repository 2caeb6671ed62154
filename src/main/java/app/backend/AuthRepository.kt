/*
 * Signs users in through Firebase Authentication and supplies their ID token as a TokenProvider.
 * signInOrCreate hashes the password first and tries to sign in. Only when no account exists for
 * the email does it create one with the same hash.
 */
package app.backend

import app.network.headers.TokenProvider
import app.stash.HEX_DIGITS
import app.stash.Logger2
import app.stash.StoreService
import app.stash.simpleName
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.tasks.await

class AuthRepository(
	val auth: FirebaseAuth,
	storeService: StoreService
) : TokenProvider {

	/**
	 * Resumes with null when nobody is signed in or the token request fails. Passing false to
	 * getIdToken does not force a token refresh.
	 */
	override suspend fun fetchToken(): String? = suspendCoroutine { c ->
		val u = auth.currentUser
		if (u != null) {
			u.getIdToken(false)
				.addOnCompleteListener(TaskResumer(c))
		} else {
			c.resume(null)
		}
	}

	suspend fun deleteUser() {
		try {
			// Returns without doing anything when no user is signed in. Deletion failures are
			// logged, not thrown.
			val user = auth.currentUser ?: return
			val task = user.delete()
			task.await()
		} catch (e: Exception) {
			Logger2.logError(simpleName(), "Firebase user deletion failed: ", e)
		}
	}

	suspend fun signInOrCreate(email: String, password: String): Boolean {
		// hex-encoded MD5 of the password
		val digest = MessageDigest.getInstance("MD5").digest(password.toByteArray())
		// Each digest byte becomes two characters, high nibble first, so the array is twice the
		// digest length. Masking keeps each index in 0..15 even for negative bytes; for example,
		// byte 0x3A maps to HEX_DIGITS[3], then HEX_DIGITS[10].
		val hex = CharArray(digest.size shl 1)
		var i = 0
		for (b in digest) {
			hex[i] = HEX_DIGITS[(b.toInt() and 0xf0) ushr 4]
			hex[i + 1] = HEX_DIGITS[b.toInt() and 0xf]
			i += 2
		}
		val s = String(hex)

		try {
			auth.signInWithEmailAndPassword(email, s).await()
			return true
		} catch (e: FirebaseAuthInvalidUserException) {
			// no account for the given email address
		} catch (e: FirebaseAuthInvalidCredentialsException) {
			Logger2.logError(simpleName(), "signInWithCredentials ($email) - failure", e)
			return false
		} catch (e: Exception) {
			Logger2.logError(simpleName(), "signInWithCredentials ($email) - failure", e)
			return false
		}

		// Reached only after FirebaseAuthInvalidUserException. A rejected password or any other
		// error has already returned false above.
		try {
			auth.createUserWithEmailAndPassword(email, s).await()
			return true
		} catch (e: Exception) {
			Logger2.logWarning(simpleName(), "createUserWithEmailAndPassword ($email) - failure", e)
			return false
		}
	}
}
