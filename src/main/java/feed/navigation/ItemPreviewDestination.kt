package feed.navigation

import android.os.Bundle
import t2.N_2

// Set bits of defaultsMask mark arguments left at their default.
class ItemPreviewDestination(
  defaultsMask: Int,
  itemId: String,
  itemImageUrl: String?,
  sourceScreenLinkUri: String
) : N_2 {
  /**
   * Uses the same keys and bits as ItemSummaryDestination. Mask 48 from FeedItemClickHandler gives
   * back button on, enter transition off.
   */
  val arguments: Bundle = Bundle().apply {
    putString("itemId", itemId)
    putString("itemImageUrl", itemImageUrl)
    putString("sourceScreen", sourceScreenLinkUri)
    putBoolean("showBackButton", (defaultsMask and 8) == 0)
    putString("onCloseDestination", null)
    putBoolean("useEnterTransition", (defaultsMask and 0x20) == 0)
  }
  val actionId: Int = R.id.itemPreviewDestination

  override fun a(): Int = actionId

  override fun b(): Bundle = arguments
}
