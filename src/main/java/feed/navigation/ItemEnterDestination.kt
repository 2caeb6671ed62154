/*
 * Builds navigation directions to the item-enter screen from an item id, an optional image URL and
 * a source URI. It takes no mask and adds fixed extras: the back button shown, no close
 * destination and the enter transition off.
 */
package feed.navigation

import android.os.Bundle
import com.galdatec.hatch.R
import androidx.navigation.NavDirections

class ItemEnterDestination(
  itemId: String,
  itemImageUrl: String?,
  sourceScreenLinkUri: String
) : NavDirections {
  override val arguments: Bundle = Bundle().apply {
    putString("itemId", itemId)
    putString("itemImageUrl", itemImageUrl)
    putString("sourceScreen", sourceScreenLinkUri)
    putBoolean("showBackButton", true)
    putString("onCloseDestination", null)
    putBoolean("useEnterTransition", false)
  }
  override val actionId: Int = R.id.itemEnterDestination
}
