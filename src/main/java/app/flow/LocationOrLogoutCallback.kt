/*
 * One function object serves two callers, picked by type. Type 0 treats the target as
 * FindNearbyStoresFragment and the value as a nullable Location, and any other type treats them as
 * DeleteAccountViewModel and an Either result. A target or value of the wrong kind fails its cast
 * with ClassCastException.
 */
package app.flow

import address.regions.AppError
import address.regions.Either
import android.location.Location
import app.profile3.DeleteAccountViewModel
import app.storelocator.loadStores
import androidx.lifecycle.viewModelScope
import com.galdatec.hatch.myzumiezstore.ui.view.FindNearbyStoresFragment
import kotlinx.coroutines.launch

class LocationOrLogoutCallback(
    val target: Any,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                value as Location?
                target as FindNearbyStoresFragment
                val viewModel = target.viewModel
                if (value == null) {
                    viewModel.isLoading.value = false
                } else {
                    // loadStores runs in viewModelScope, so it is cancelled if the view model is
                    // cleared.
                    viewModel.viewModelScope.launch {
                        viewModel.loadStores(value)
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                value as Either<AppError, Boolean>
                target as DeleteAccountViewModel
                value.fold(target::logoutFailure, target::logoutSuccess)
            }
        }
    }
}
