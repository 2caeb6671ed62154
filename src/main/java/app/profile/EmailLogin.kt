/*
 * Username and password kept together as one internal value.
 */
package app.profile

internal data class EmailLogin(
    val username: String,
    val password: String,
)
