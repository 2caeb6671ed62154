/*
 * Packs the fields of one store, plus the whole StoreModel as a Parcelable, into an arguments
 * Bundle for a fixed navigation action. Both properties are filled once in init, so they are set
 * before any reader sees them.
 */
package feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import store.StoreModel

public class ActionToStoreDetail(
    creationContext: Int,
    name: String,
    address: String,
    closesAt: String,
    storeStatus: String?,
    latitude: Double,
    longitude: Double,
    workingHours: ArrayList<String>?,
    customerServicePhoneNumber: String,
    isMyFavoriteStore: Boolean,
    isStoreOpen: Boolean,
    storeModel: StoreModel
) : NavDirections {
    public override val arguments: Bundle

    public override val actionId: Int

    init {
        val bundle = Bundle()
        // The creationContext parameter is stored under the storeId key, so the receiving screen
        // reads it as storeId.
        bundle.putInt("storeId", creationContext)
        bundle.putString("name", name)
        bundle.putString("address", address)
        bundle.putString("closesAtStatus", closesAt)
        // storeStatus and, below, workingHours may be null; the key is then written with a null
        // value.
        bundle.putString("storeStatus", storeStatus)
        bundle.putDouble("latitude", latitude)
        bundle.putDouble("longitude", longitude)
        bundle.putStringArrayList("workingHours", workingHours)
        bundle.putString("customerServicePhoneNumber", customerServicePhoneNumber)
        bundle.putBoolean("isMyFavoriteStore", isMyFavoriteStore)
        bundle.putBoolean("isStoreOpen", isStoreOpen)
        bundle.putParcelable("storeModelTag", storeModel)
        this.arguments = bundle
        this.actionId = 2131361989
    }
}
