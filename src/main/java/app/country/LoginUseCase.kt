/*
 * Logs a user in with email and password through the account repository. On a successful login it
 * stores the token, saves the cart ID and the MideLio key and token to preferences, refreshes the
 * profile, and signs in with signInOrCreate on the auth repository before emitting the LOGIN
 * navigation event. Every failure after the token is stored resets it to null. The profile refresh
 * records its outcome in the shared loginResult field through two helpers, and the rest of the
 * flow reads that field afterwards.
 */
package app.country

import app.account.AccountRepository
import app.account.MideLioAuthData
import app.account.LoginResult
import app.account.UserSessionStore
import app.backend.AuthRepository
import app.preferences.PreferencesProvider
import app.profile.EmailLogin
import app.stash.simpleName
import com.squareup.moshi.Moshi
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galdatec.hatch.AppEvents
import address.regions.Either
import address.regions.AppError as Failure
import com.galdatec.hatch.domain.UseCase
import address.regions.UserProfile
import midelio.auth.MideLioCredentials

@Instrumented
internal class LoginUseCase(
        private val context: AppEvents,
        private val userStorage: UserSessionStore,
        private val authService: AccountRepository,
        private val checkoutRepository: ProfileMapper,
        private val firebaseAuth: AuthRepository,
        private val cartIdStore: PreferencesProvider,
        private val mideLioCredentials: MideLioCredentials,
        private val userRepository: LogoutUseCase,
        private val analytics: Moshi
) : UseCase<EmailLogin, Either<Failure, UserProfile>>() {

    /**
     * Assigned only by setFailureResult or setSuccessResult during the profile refresh, so it must
     * not be read earlier in a call.
     */
    private lateinit var loginResult: Either<Failure, UserProfile>

    override suspend fun run(param: EmailLogin): Either<Failure, UserProfile> {
        val (email, password) = param
        val result = authService.login(email, password)
        LogInstrumentation.d(this.simpleName(), "LoginResult = $result")
        // Only SuccessfulLogin continues the flow. NetworkFailure maps to ValidationError, and
        // every other result maps to UnknownError.
        val c = when (result) {
            is LoginResult.SuccessfulLogin -> loginWithCredentials(result.token, result.mideLioAuthData)
            is LoginResult.NetworkFailure -> Either.Left(Failure.ValidationError)
            else -> Either.Left(Failure.UnknownError)
        }
        return c
    }

    private suspend fun fetchCartId(): String? {
        // Any Left from the cart lookup becomes null, so a failed lookup still lets the login
        // continue.
        return when (val result = authService.userApi.getCartId()) {
            is Either.Left -> null
            is Either.Right -> result.value
        }
    }

    private suspend fun fetchCredentials(): MideLioAuthData? {
        return when (val result = authService.userApi.getStashToken()) {
            is Either.Right -> result.value?.run {
                // All three fields must be present. If any is null, or the Right value itself is
                // null, the result is null, and the login then ends with NotFound.
                if (stashToken != null && stashKey != null && userId != null) {
                    MideLioAuthData(userId, stashKey, stashToken)
                } else {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Each helper returns its argument and records the outcome as a side effect, which lets both
     * be used directly as fold branches.
     */
    private fun setFailureResult(failure: Failure): Failure {
        loginResult = Either.Left(failure)
        return failure
    }

    private fun setSuccessResult(userProfile: UserProfile): UserProfile {
        loginResult = Either.Right(userProfile)
        return userProfile
    }

    internal suspend fun loginWithCredentials(token: String?, authData: MideLioAuthData?): Either<Failure, UserProfile> {
        //update the cart store with the token
        cartIdStore.updateToken(token)
        //pull the cart ID now that the token is in place and store it
        val cartId = fetchCartId()
        // A null cartId passed to putString removes the cart_id key instead of storing a value.
        // Because apply writes asynchronously, the call does not wait for the disk write.
        cartIdStore.preferences.sharedPreferences.edit().putString("cart_id", cartId).apply()
        //only fetch the StashData if the auth data wasn't passed in
        val auth = if (authData != null) {
            authData
        } else {
            fetchCredentials()
        }

        //without auth data, clear the token and return an error
        if (auth == null) {
            cartIdStore.updateToken(null)
            return Either.Left(Failure.NotFound)
        } else {
            //set our credentials, then refresh the profile
            mideLioCredentials.userKey = auth.stashKey
            mideLioCredentials.userToken = auth.stashToken
            userStorage.preferences.sharedPreferences.edit()
                    .putString("midelio_user_key", mideLioCredentials.userKey)
                    .putString("midelio_user_token", mideLioCredentials.userToken)
                    .apply()
            val params = RefreshProfileParams(stashId = auth.mideLioId)
            // A new refresh use case is built on every call. Afterwards, profile holds either the
            // Failure or the UserProfile, and loginResult holds the matching Either.
            val profile = RefreshProfileUseCase(authService, userStorage, checkoutRepository, userRepository, analytics).fetch(params).fold(::setFailureResult) { userProfile -> setSuccessResult(userProfile) }
            // The profile type check also smart-casts profile to UserProfile for the Firebase
            // step.
            if (loginResult !is Either.Right || profile !is UserProfile) {
                //the profile refresh failed, so assume the user didn't sign in
                cartIdStore.updateToken(null)
                return loginResult
            } else {
                val firebaseResult = loginWithFirebase(profile, auth.mideLioId)
                if (firebaseResult is Either.Left) {
                    cartIdStore.updateToken(null)
                    return firebaseResult
                }
            }
            // The event is reached only when the refresh and the Firebase sign-in both succeed,
            // and loginResult is then Right.
            context.navigate(AppEvents.NavigatorEvent.LOGIN)
            return loginResult
        }
    }

    private suspend fun loginWithFirebase(userProfile: UserProfile, mideLioId: String): Either<Failure, Boolean> {
        // A blank email fails before any ID is chosen, because signInOrCreate needs the email.
        if (userProfile.email.isBlank()) {
            LogInstrumentation.w(this.simpleName(), "email($mideLioId) is blank")
            return Either.Left(Failure.Specific("login", "email isn't valid and cannot be used for Firebase login"))
        }
        // The stash ID wins when it is present. Otherwise the MideLio ID is used, and it must
        // not be blank.
        var thisFirebaseUid = mideLioId
        // Examples: stashId "s1" gives the ID "s1" whatever mideLioId is. A blank stashId with
        // mideLioId "m1" gives "m1". If both are blank, the method returns the Specific failure.
        if (!userProfile.stashId.isBlank()) {
            thisFirebaseUid = userProfile.stashId
        } else if (mideLioId.isBlank()) {
            LogInstrumentation.w(this.simpleName(), "Both mideLioId($mideLioId) and stashId(${userProfile.stashId}) are blank")
            return Either.Left(Failure.Specific("login", "stash ID isn't valid and cannot be used for Firebase login"))
        }
        // Only a result of exactly true counts as success; any other value is reported as
        // UnknownError.
        return when (firebaseAuth.signInOrCreate(userProfile.email, thisFirebaseUid)) {
            true -> Either.Right(true)
            else -> Either.Left(Failure.UnknownError)
        }
    }


}
