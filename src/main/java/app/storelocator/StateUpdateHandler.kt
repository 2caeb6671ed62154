/*
 * Routes one Either result to one of two view models, chosen by i. With i equal to 0, it builds
 * the store details UI model from a chat-state result. With any other value, it refreshes a
 * rewards history list. vm must match the branch, because each branch casts it and a wrong type
 * throws ClassCastException.
 */
package app.storelocator

import address.regions.AppError
import address.regions.Either
import androidx.lifecycle.ViewModel
import app.profile2.RewardHistoryItem
import app.profile3.RewardsHistoryViewModel
import com.google.android.gms.maps.model.LatLng

class StateUpdateHandler(private val vm: ViewModel, private val i: Int) :
    (Either<AppError, Any>) -> Unit {
    override fun invoke(result: Either<AppError, Any>) {
        when (i) {
            0 -> {
                val vm = vm as StoreDetailsViewModel
                // A failure counts as chat disabled, so the UI model is still published. A Right
                // value must hold a Boolean, or the cast throws.
                val chatEnabled = when (result) {
                    is Either.Left -> false
                    is Either.Right -> result.b as Boolean
                }
                val params = vm.params
                vm.storeDetails.value = StoreDetailsUiModel(
                    LatLng(params.latitude, params.longitude),
                    params.isMyFavoriteStore, chatEnabled
                )
            }
            else -> {
                val vm = vm as RewardsHistoryViewModel
                when (result) {
                    is Either.Left -> {
                        vm.isRefreshing.set(false)
                        // On failure isLoading is set to false and the rewards are emptied.
                        vm.isLoading.set(false)
                        vm.rewards.clear()
                    }
                    is Either.Right -> {
                        vm.isRefreshing.set(false)
                        vm.isLoading.set(false)
                        val value = result.b as List<RewardHistoryItem>
                        vm.rewards.apply {
                            // This replaces the contents. With 3 old rewards and 2 in the result,
                            // the list ends with those 2; an empty result leaves it empty.
                            if (this.isNotEmpty()) clear()
                            addAll(value)
                        }
                    }
                }
            }
        }
    }
}
