package feed.navigation

import android.os.Bundle
import t2.N_2

// Set bits of defaultsMask mark arguments left at their default.
class ItemViewDestination(
  defaultsMask: Int,
  itemId: String,
  itemImageUrl: String?,
  sourceScreenLinkUri: String
) : N_2 {
  /**
   * Only bit 8 is read, and when set it hides the back button. Unlike ItemPreviewDestination, no
   * useEnterTransition argument is put.
   */
  val arguments: Bundle = Bundle().apply {
    putString("itemId", itemId)
    putString("itemImageUrl", itemImageUrl)
    putString("sourceScreen", sourceScreenLinkUri)
    putBoolean("showBackButton", (defaultsMask and 8) == 0)
    putString("onCloseDestination", null)
  }
  val actionId: Int = R.id.itemViewDestination

  override fun a(): Int = actionId

  override fun b(): Bundle = arguments
}
