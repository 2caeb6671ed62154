package feed.navigation

import android.os.Bundle
import t2.N_2

class DeepLinkItemDestination(
  itemId: String,
  itemImageUrl: String?,
  sourceScreenLinkUri: String
) : N_2 {
  /**
   * Both booleans are fixed whatever the caller passes: the enter transition is on and
   * isFromDeepLink is false.
   */
  val arguments: Bundle = Bundle().apply {
    putString("itemId", itemId)
    putString("itemImageUrl", itemImageUrl)
    putString("sourceScreen", sourceScreenLinkUri)
    putBoolean("useEnterTransition", true)
    putBoolean("isFromDeepLink", false)
  }
  val actionId: Int = R.id.deepLinkItemDestination

  override fun a(): Int = actionId

  override fun b(): Bundle = arguments
}
