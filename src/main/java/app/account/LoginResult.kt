package app.account

/**
 * Every LoginResult is either SuccessfulLogin or one of the FailedLogin objects, so a when over
 * it can be exhaustive.
 */
sealed class LoginResult {

    data class SuccessfulLogin(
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

    class NetworkFailure(val exception: Exception) : FailedLogin()
    class ServerFailure(val exception: Exception) : FailedLogin()
}
