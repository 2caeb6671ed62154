/*
 * Builds Koin parameters from a fragment's argument bundle, serving as a parameter supplier
 * lambda. FragmentArgsSupplier reads shipping fields from a ReviewRedeemRewardFragment into one
 * Address. When that fragment has no arguments, it supplies no parameters.
 * FragmentAddressArgsSupplier reads store details from a FavoriteStoreUpdatedFragment into one
 * StoreDetailViewModel.Params. Both cast the fragment first, so any other fragment type throws
 * ClassCastException.
 */
package app.flow

import androidx.fragment.app.Fragment
import address.regions.Address
import app.storelocator.StoreDetailViewModel.Params as StoreDetailParams
import com.galdatec.hatch.feed.presentation.view.rewards.ReviewRedeemRewardFragment
import com.galdatec.hatch.myzumiezstore.ui.view.FavoriteStoreUpdatedFragment
import com.galdatec.hatch.storecheckin.domain.model.StoreModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import java.util.ArrayList

class FragmentArgsSupplier(private val fragment: Fragment) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        val fragment = fragment as ReviewRedeemRewardFragment
        // No bundle yields an empty holder rather than an Address of nulls.
        val args = fragment.arguments ?: return parametersOf()
        // Keys missing from the bundle give null fields; company and the last argument are always
        // null.
        return parametersOf(
            Address(
                firstName = args.getString("rewardShippingFirstName"),
                lastName = args.getString("rewardShippingLastName"),
                street = args.getString("rewardShippingStreet"),
                city = args.getString("rewardShippingCity"),
                state = args.getString("rewardShippingState"),
                zip = args.getString("rewardShippingZip"),
                country = args.getString("rewardShippingCountry"),
                company = null,
                telephone = args.getString("rewardShippingPhone"),
                null
            )
        )
    }
}

class FragmentAddressArgsSupplier(private val fragment: Fragment) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        val fragment = fragment as FavoriteStoreUpdatedFragment
        // Throws IllegalStateException when the fragment has no bundle, unlike the reward supplier
        // above.
        val args = fragment.requireArguments()
        // Every key must be present with the right type: a missing key gives null, and the cast to
        // a non-null type then throws. For example, an absent latitude fails at the Double cast.
        // Note the key names differ from some fields: closesAt reads closesAtStatus, and
        // storeModel reads storeModelTag.
        return ParametersHolder(
            arrayListOf(
                StoreDetailParams(
                    storeId = args.get("storeId") as Int,
                    name = args.get("name") as String,
                    address = args.get("address") as String,
                    storeStatus = args.get("storeStatus") as String,
                    closesAt = args.get("closesAtStatus") as String,
                    latitude = args.get("latitude") as Double,
                    longitude = args.get("longitude") as Double,
                    workingHours = args.get("workingHours") as ArrayList<String>,
                    customerServicePhoneNumber = args.get("customerServicePhoneNumber") as String,
                    isMyFavoriteStore = args.get("isMyFavoriteStore") as Boolean,
                    isStoreOpen = args.get("isStoreOpen") as Boolean,
                    storeModel = args.get("storeModelTag") as StoreModel,
                )
            )
        )
    }
}
