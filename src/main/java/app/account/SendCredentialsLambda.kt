/*
 * Passes the username and password to guestApi.cancelOrder on invoke and discards whatever it
 * returns.
 */
package app.account

internal class SendCredentialsLambda(
    private val service: AccountRepository,
    private val username: String,
    private val password: String
) {
    suspend operator fun invoke() {
        service.guestApi.cancelOrder(username, password)
    }
}
