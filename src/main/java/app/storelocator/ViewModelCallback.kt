/*
 * One result callback shared by two view models and switched on kind. For StoreSelectionViewModel
 * it clears isLoading, then shows a snackbar and logs on failure, or navigates to the selected
 * store's details on success. Any other kind passes the result to the profile edit handlers
 * through fold. The view model is cast without a type check, so a kind that does not match the
 * view model's type throws at the cast.
 */
package app.storelocator

import androidx.lifecycle.ViewModel
import app.profile3.ProfileEditViewModel
import app.profile3.ProfileStateHandler
import app.profile3.RefreshResultHandler
import app.stash.Logger2
import app.stash.simpleName
import feed.navigation.StoreDetailsDestination
import address.regions.Either
import address.regions.AppError as Failure
import address.regions.UserProfile
import ranking.StoreHoursFormatter
import app.ui.NavigationTarget

// kind 0: favorite store update for StoreSelectionViewModel; otherwise a profile update result
class ViewModelCallback(private val viewModel: ViewModel, private val kind: Int) :
    (Either<Failure, *>) -> Unit {

    override fun invoke(result: Either<Failure, *>) {
        when (kind) {
            0 -> {
                // After this cast, the lines below use StoreSelectionViewModel members through a
                // smart cast. Any other ViewModel type throws ClassCastException here.
                viewModel as StoreSelectionViewModel
                viewModel.isLoading.value = false
                when (result) {
                    is Either.Left -> {
                        // The snackbar event carries only Unit, so the error detail is not shown
                        // to the user.
                        viewModel.snackbarEvents.value = app.ui.OneShotEvent(Unit)
                        val viewModelName =
                            viewModel.simpleName()
                        Logger2.logError(
                            viewModelName,
                            "updateFavoriteStoreUseCase() - failure",
                            null
                        )
                    }
                    is Either.Right -> {
                        // selectedStore is read when the result arrives, not when the update
                        // began. If it is null, success emits nothing, though isLoading has
                        // already been cleared.
                        val selectedStoreItem = viewModel.selectedStore
                        selectedStoreItem?.let {
                            val storeModel = it.store
                            // isMyFavoriteStore is set to true because the favorite update
                            // succeeded; the other fields combine raw model values with the
                            // formatted UI details.
                            val detailsDestination = StoreDetailsDestination(
                                storeId = storeModel.id,
                                name = it.storeUiDetails.title,
                                address = it.storeUiDetails.address,
                                closesAt = it.storeUiDetails.closesAt,
                                storeStatus = it.storeUiDetails.status,
                                latitude = storeModel.latitude,
                                longitude = storeModel.longitude,
                                workingHours = StoreHoursFormatter.workingHours(storeModel),
                                customerServicePhoneNumber = storeModel.phoneNumber,
                                isMyFavoriteStore = true,
                                isStoreOpen = it.storeUiDetails.isOpen,
                                storeModel = storeModel
                            )
                            // Sent through navigationEvents, the same LiveData that loadStores
                            // uses for its empty-state navigation.
                            viewModel.navigationEvents.value =
                                app.ui.OneShotEvent(
                                    NavigationTarget.CartNavigation(detailsDestination)
                                )
                        }
                    }
                }
            }
            else -> {
                val profileEditViewModel =
                    viewModel as ProfileEditViewModel
                // The cast is unchecked. A Right value that is not a UserProfile fails only when
                // the summary is built from it. Left goes to the profile refresh's failure
                // handler, Right rebuilds the summary.
                @Suppress("UNCHECKED_CAST")
                (result as Either<Failure, UserProfile>).fold(
                    RefreshResultHandler(profileEditViewModel),
                    ProfileStateHandler(profileEditViewModel)
                )
            }
        }
    }

}
