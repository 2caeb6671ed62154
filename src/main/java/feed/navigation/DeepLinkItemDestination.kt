/*
 * Builds navigation directions to the deep-link item screen from the item id, an optional image
 * URL and the source screen URI, with two flags fixed: the enter transition on and isFromDeepLink
 * off.
 */
package feed.navigation

import android.os.Bundle
import com.galdatec.hatch.R
import androidx.navigation.NavDirections

class DeepLinkItemDestination(
  itemId: String,
  itemImageUrl: String?,
  sourceScreenLinkUri: String
) : NavDirections {
  override val arguments: Bundle = Bundle().apply {
    putString("itemId", itemId)
    putString("itemImageUrl", itemImageUrl)
    putString("sourceScreen", sourceScreenLinkUri)
    putBoolean("useEnterTransition", true)
    putBoolean("isFromDeepLink", false)
  }
  override val actionId: Int = R.id.deepLinkItemDestination
}
