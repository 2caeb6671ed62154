/*
 * Holds a public/private key pair plus a mutable user token and user key, which SigningInterceptor
 * reads.
 */
package midelio.auth

data class MideLioCredentials(
    val publicKey: String,
    val privateKey: String,
    var userToken: String? = null,
    var userKey: String? = null,
)
