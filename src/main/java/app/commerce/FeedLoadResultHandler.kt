/*
 * Handles the result of loading the user profile for HomeViewModel. A ParseFailure goes to
 * handleInvalidUserState, and other errors emit a one-shot error screen with a RefreshAction. A
 * loaded profile becomes storeInfo, and its memberStoreId picks the RefreshStoreCoroutine or
 * LoadStoreInfoCoroutine branch on viewModelScope.
 */
package app.commerce

import address.regions.AppError
import address.regions.Either
import app.ui.OneShotEvent
import app.binding.ScreenState
import address.regions.UserProfile
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class FeedLoadResultHandler(viewModel: HomeViewModel) : (Either<AppError, UserProfile>) -> Unit {
    private var viewModel: HomeViewModel = viewModel

    /* Stores the loaded user profile and loads the store info,
       or shows an error when loading failed.
     */
    override fun invoke(result: Either<AppError, UserProfile>) {
        // retryLoader stays disabled on failure; only the success branch enables it again.
        viewModel.retryLoader.disable()
        if (result is Either.Left) {
            viewModel.isLoggedIn.value = true
            when (result.a) {
                AppError.ParseFailure -> viewModel.handleInvalidUserState()
                else -> viewModel.errorEvent.set(OneShotEvent(
                    ScreenState.ContentState(
                        2132017467,
                        2132017466,
                        RefreshAction(viewModel as HomeViewModel),
                    )
                ))
            }
        } else if (result is Either.Right) {
            val store: UserProfile = result.b
            viewModel.storeInfo = store
            val storeId: String? = viewModel.storeInfo.memberStoreId
            viewModel.retryLoader.enable()
            // Null and empty ids both count as no member store, and the early return keeps this
            // case out of the LoadStoreInfoCoroutine launch.
            if (storeId.isNullOrEmpty()) {
                viewModel.viewModelScope.launch {
                    RefreshStoreCoroutine(
                        viewModel
                    )
                }
                return
            }
            viewModel.viewModelScope.launch { LoadStoreInfoCoroutine(viewModel) }
        }
    }
}
