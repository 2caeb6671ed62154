package firebase.installations

/**
 * A installation data class with an authentication token and a Firebase installation Id.
 *
 */
data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
