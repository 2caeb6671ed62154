package app.account

/**
 * Every LoginResult is either SuccessfulLoginM2 or one of the FailedLogin objects, so a when over
 * it can be exhaustive.
 */
sealed class LoginResult {

    data class SuccessfulLoginM2(
        val token: String,
        val mideLioAuthData: MideLioAuthData?
    ) : LoginResult()

    sealed class FailedLogin : LoginResult()

    object LoginFailure : FailedLogin() {
        /**
         * Shared by every LoginFailure; its stack trace records first access only.
         */
        val failure = Exception("Login failed")
    }

    object NetworkFailure : FailedLogin()
    object ServerFailure : FailedLogin()
}
