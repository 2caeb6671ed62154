/*
 * Builds the item-summary arguments with the same keys and mask rules as the preview directions. A
 * set bit 8 hides the back button, a set bit 0x20 disables the enter transition, and
 * onCloseDestination is always null. With the feed's mask 48, showBackButton is true and
 * useEnterTransition is false.
 */
package feed.navigation

import android.os.Bundle
import com.galdatec.hatch.R
import androidx.navigation.NavDirections

// Set bits of defaultsMask mark arguments left at their default.
class ItemSummaryDestination(
  defaultsMask: Int,
  itemId: String,
  itemImageUrl: String?,
  sourceScreenLinkUri: String
) : NavDirections {
  override val arguments: Bundle = Bundle().apply {
    putString("itemId", itemId)
    putString("itemImageUrl", itemImageUrl)
    putString("sourceScreen", sourceScreenLinkUri)
    putBoolean("showBackButton", (defaultsMask and 8) == 0)
    putString("onCloseDestination", null)
    putBoolean("useEnterTransition", (defaultsMask and 0x20) == 0)
  }
  override val actionId: Int = R.id.itemSummaryDestination
}
