/*
 * Adapts a credential request's callbacks onto a ResumableContinuation, or wraps a
 * CredentialStore, depending on which constructor built it. getInstance caches one store-backed
 * instance, built from the application context after pruning the store. clearStore needs a store
 * delegate and the callbacks need a continuation delegate; the casts throw otherwise.
 */
package app.auth

import android.content.Context
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import coroutine.ResumableContinuation
import credential.CredentialCallback
import credential.CredentialResult
import kotlin.concurrent.withLock
import org.json.JSONException

class SignInCredentialHandler private constructor(@JvmField val delegate: Any) :
    CredentialCallback<CredentialResult, GetCredentialException> {
    companion object {
        @JvmField
        var instance: SignInCredentialHandler? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SignInCredentialHandler {
            // Uses the application context so the cached singleton keeps no shorter-lived context
            // alive.
            return (instance ?: SignInCredentialHandler(context.applicationContext).also { instance = it })
        }
    }

    constructor(context: Context) : this(
        CredentialStore.getInstance(context).apply {
            prune()

            val key = getString("defaultGoogleSignInAccount")

            // A null or empty account key skips the options lookup.
            if (key?.isNotEmpty() == true) {
                val value = getString(CredentialStore.prefKey("googleSignInOptions", key))

                value?.let {
                    // Stored options that fail to parse are ignored.
                    try {
                        GoogleSignInOptions.E(value)
                    } catch (e: JSONException) {
                    }
                }
            }
        }
    )

    constructor(continuation: ResumableContinuation<CredentialResult>) : this(
        delegate = continuation)

    @Synchronized
    fun clearStore() {
        (delegate as CredentialStore).run {
            // Clears under the store's lock so it cannot interleave with other locked access to
            // the store.
            lock.withLock {
                prefs.edit().clear().apply()
            }
        }
    }

    override fun onError(e: GetCredentialException) {
        (delegate as ResumableContinuation<CredentialResult>).run {
            // Resumes only while active, so a callback after completion or cancellation is
            // dropped.
            if (this.isActive) resumeWith(Result.failure(e))
        }
    }

    override fun onResult(result: CredentialResult) {
        (delegate as ResumableContinuation<CredentialResult>).run {
            if (isActive) resumeWith(Result.success(result))
        }
    }
}
