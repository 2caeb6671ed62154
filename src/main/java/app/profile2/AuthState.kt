package app.profile2

/**
 * Where the user's session stands. The order is relied on: the splash screen routes by ordinal
 * (logged in to the main screen, logged out and unknown to login).
 */
enum class AuthState {
    LOGGED_IN,
    LOGGED_OUT,
    UNKNOWN,
    SESSION_EXPIRED
}
