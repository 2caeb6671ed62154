package feed.navigation

import android.os.Bundle
import t2.N_2

class ItemEnterDestination(
  itemId: String,
  itemImageUrl: String?,
  sourceScreenLinkUri: String
) : N_2 {
  /**
   * No mask applies: the back button is always shown, the enter transition is always off, and
   * onCloseDestination is null.
   */
  val arguments: Bundle = Bundle().apply {
    putString("itemId", itemId)
    putString("itemImageUrl", itemImageUrl)
    putString("sourceScreen", sourceScreenLinkUri)
    putBoolean("showBackButton", true)
    putString("onCloseDestination", null)
    putBoolean("useEnterTransition", false)
  }
  val actionId: Int = R.id.itemEnterDestination

  override fun a(): Int = actionId

  override fun b(): Bundle = arguments
}
