/*
 * Calls userApi.registerAccount with ten null arguments and returns its result unchanged.
 */
package app.account

internal class ServiceLaunchInnerLambda(
    private val service: AccountRepository
) {
    suspend operator fun invoke() =
        service.userApi.registerAccount(null, null, null, null, null, null, null, null, null, null)
}
