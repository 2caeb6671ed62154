/*
 * Runs once when the loading screen starts. It can show the overlay and start message rotation,
 * then refreshes the profile. It logs out on a parse failure, or raises the overlay when the
 * stored profile is incomplete.
 */
package app.deeplink

import app.country.RefreshProfileParams
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import app.ui.OneShotEvent

class LoadingLaunchJob(
    private val vm: LoadingViewModel,
    private val show: Boolean
) {

    suspend fun run() {
        if (show) {
            vm.loadingActive.set(true)
            // Starts the rotator, which reposts itself every 4000 ms until the handler's callbacks
            // are removed.
            vm.mainHandler.post(vm.messageRotator)
        }
        when (val result: Either<AppError, Any> = vm.fetchUseCase.fetch(RefreshProfileParams(0, 0, "", vm.sessionSource.stashId))) {
            is Either.Left -> {
                // Only ParseFailure triggers logout; any other error leaves the session untouched.
                if (result.a == AppError.ParseFailure) AsyncTask.start(vm.logoutUseCase, AsyncTask)
            }

            is Either.Right -> {
                // A null or blank field in the address, or a null identity, counts as incomplete;
                // a blank zip alone is enough to show the overlay.
                if (vm.sessionSource.address == null ||
                    vm.sessionSource.address!!.city == null || vm.sessionSource.address!!.city!!.isBlank() ||
                    vm.sessionSource.address!!.street == null || vm.sessionSource.address!!.street!!.isBlank() ||
                    vm.sessionSource.address!!.country == null || vm.sessionSource.address!!.country!!.isBlank() ||
                    vm.sessionSource.address!!.state == null || vm.sessionSource.address!!.state!!.isBlank() ||
                    vm.sessionSource.address!!.zip == null || vm.sessionSource.address!!.zip!!.isBlank() ||
                    vm.sessionSource.identity == null
                ) vm.loadingVisible.setValue(OneShotEvent(true))
            }
        }
    }
}
