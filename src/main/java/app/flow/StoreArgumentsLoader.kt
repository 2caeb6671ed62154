/*
 * Builds the Koin parameters for the store details view model. It reads twelve entries from the
 * fragment's arguments and packs them, in constructor order, into one
 * StoreDetailsViewModel.Params. That Params object is the only value in the returned
 * ParametersHolder.
 */
package app.flow

import app.storelocator.StoreDetailsViewModel
import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreDetailsFragment
import com.galdatec.hatch.storecheckin.domain.model.StoreModel
import org.koin.core.parameter.ParametersHolder

class StoreArgumentsLoader(val fragment: ChooseMyStoreDetailsFragment) : Function0<ParametersHolder> {
    override operator fun invoke(): ParametersHolder {
        // requireArguments throws if the fragment has no arguments bundle. Each value is hard-cast
        // to a non-null type, so a missing key throws at its cast. A value of another type also
        // throws, such as a Float stored under "latitude". The ArrayList<String> cast is unchecked
        // for its element type.
        return ParametersHolder(
            arrayOf<Any?>(
                StoreDetailsViewModel.Params(
                    fragment.requireArguments().get("storeId") as Int,
                    fragment.requireArguments().get("name") as String,
                    fragment.requireArguments().get("address") as String,
                    fragment.requireArguments().get("storeStatus") as String,
                    fragment.requireArguments().get("closesAtStatus") as String,
                    fragment.requireArguments().get("latitude") as Double,
                    fragment.requireArguments().get("longitude") as Double,
                    fragment.requireArguments().get("workingHours") as ArrayList<String>,
                    fragment.requireArguments().get("customerServicePhoneNumber") as String,
                    fragment.requireArguments().get("isMyFavoriteStore") as Boolean,
                    fragment.requireArguments().get("isStoreOpen") as Boolean,
                    fragment.requireArguments().get("storeModelTag") as StoreModel
                )
            ).toMutableList()
        )
    }
}
