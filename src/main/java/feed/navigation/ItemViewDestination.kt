/*
 * Builds item-view navigation arguments. Unlike the preview and summary directions, it stores no
 * useEnterTransition key, so only bit 8 of the mask is read; setting it stores showBackButton as
 * false. For example, mask 8 gives false and mask 0x20 gives true.
 */
package feed.navigation

import android.os.Bundle
import com.galdatec.hatch.R
import androidx.navigation.NavDirections

// Set bits of defaultsMask mark arguments left at their default.
class ItemViewDestination(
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
  }
  override val actionId: Int = R.id.itemViewDestination
}
