package app.content.graphql

/**
 * Why a call of the account API failed: the customer's token was refused, the server could not be
 * reached, or an account with that email already exists.
 */
enum class ApiErrorType {
    UNAUTHORIZED,
    NETWORK_ERROR,
    USER_ALREADY_EXISTS
}
