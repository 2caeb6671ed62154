/*
 * Asks the items use case whether the user may check in at storeName today and stores the matching
 * CheckinStatus in storeRequirement.
 */
package app.commerce

import chatmessages.CheckinStatus
import address.regions.AppError
import address.regions.Either
import kotlinx.coroutines.CoroutineScope

class CheckInStatusLoader(val viewModel: StoreCheckinViewModel, val storeName: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result: Either<AppError, Boolean> = viewModel.itemsUseCase.isUserAllowedToCheckinToday(storeName)

        // Only Right(true) gives CHECK_IN; a Left error and Right(false) both give
        // CHECK_IN_SUCCESS.
        when {
            result is Either.Right && result.b ->
                viewModel.storeRequirement.set(CheckinStatus.CHECK_IN)
            else ->
                viewModel.storeRequirement.set(CheckinStatus.CHECK_IN_SUCCESS)
        }
    }
}
