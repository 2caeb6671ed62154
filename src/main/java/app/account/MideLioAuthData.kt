package app.account

/**
 * Carries the MideLio id together with its stash key and token; none of the three may be null.
 */
data class MideLioAuthData(
    val mideLioId: String,
    val stashKey: String,
    val stashToken: String
)
