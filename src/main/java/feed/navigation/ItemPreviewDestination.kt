/*
 * Builds item-preview navigation arguments and reads only two mask bits. A set bit 8 hides the
 * back button and a set bit 0x20 turns the enter transition off. So the mask 48 used by the feed
 * click handler keeps the back button and drops the transition.
 */
package feed.navigation

import android.os.Bundle
import com.galdatec.hatch.R
import androidx.navigation.NavDirections

// Set bits of defaultsMask mark arguments left at their default.
class ItemPreviewDestination(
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
  override val actionId: Int = R.id.itemPreviewDestination
}
