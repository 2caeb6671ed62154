/*
 * Packs a store's details into the arguments of the store-details navigation action, one key per
 * parameter, with no defaults or masks.
 */
package feed.navigation

import android.os.Bundle
import com.galdatec.hatch.R
import androidx.navigation.NavDirections
import java.util.ArrayList
import app.store.StoreModel

class StoreDetailsDestination(
  storeId: Int,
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
  override val arguments: Bundle = Bundle().apply {
    putInt("storeId", storeId)
    putString("name", name)
    putString("address", address)
    // The closing-time text is stored under closesAtStatus, not under its parameter name.
    putString("closesAtStatus", closesAt)
    putString("storeStatus", storeStatus)
    putDouble("latitude", latitude)
    putDouble("longitude", longitude)
    // A null list is stored as null under workingHours.
    putStringArrayList("workingHours", workingHours)
    putString("customerServicePhoneNumber", customerServicePhoneNumber)
    putBoolean("isMyFavoriteStore", isMyFavoriteStore)
    putBoolean("isStoreOpen", isStoreOpen)
    // The whole StoreModel is stored as a Parcelable under storeModelTag, alongside the separate
    // fields taken from it.
    putParcelable("storeModelTag", storeModel)
  }
  override val actionId: Int = R.id.storeDetailsDestination
}
