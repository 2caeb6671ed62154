package app.commerce

import chatmessages.CheckinStatus
import address.regions.AppError
import address.regions.Either

class CheckInStatusLoader(val viewModel: GeofenceViewModel, val storeName: String) {

    /**
     * Only a successful true result yields CHECK_IN; false and any error both yield
     * CHECK_IN_SUCCESS.
     */
    suspend fun invoke() {
        val result: Either<AppError, Boolean> = viewModel.itemsUseCase.isUserAllowedToCheckinToday(storeName)

        when {
            result is Either.Right && result.b ->
                viewModel.storeRequirement.value = CheckinStatus.CHECK_IN
            else ->
                viewModel.storeRequirement.value = CheckinStatus.CHECK_IN_SUCCESS
        }
    }
}
