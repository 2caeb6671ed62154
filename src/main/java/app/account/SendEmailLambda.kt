/*
 * Passes the email to guestApi.fetchOrder on invoke and discards the result.
 */
package app.account

internal class SendEmailLambda(
    private val service: AccountRepository,
    private val email: String
) {
    suspend operator fun invoke() {
        service.guestApi.fetchOrder(email)
    }
}
