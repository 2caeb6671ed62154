/*
 * Launches userApi.registerAccount with ten null arguments in a new coroutine on the given scope.
 * It returns the Job right away and does not wait for completion.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ServiceLaunchLambda(
        private val service: AccountRepository
) {

    suspend operator fun invoke(scope: CoroutineScope): Job {
        return scope.launch {
            service.userApi.registerAccount(null, null, null, null, null, null, null, null, null, null)
        }
    }
}
