package app.network.headers

/**
 * Gives the token that AuthHeaderInterceptor sends as "Authorization: Bearer <token>"; null when
 * there is none (no signed-in user), and the request then goes out without the header.
 */
interface TokenProvider {
    suspend fun fetchToken(): String?
}
