package feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdatec.hatch.R

/**
 * A feed tap on a deep-link card. The tap passes the card as a shared element, so the enter
 * transition is on; the screen is opened from the feed, not from a deep link.
 */
public class ActionToDeepLinkItem(
    itemId: String,
    itemImageUrl: String?,
    sourceScreenLinkUri: String
) : NavDirections {
    public override val arguments: Bundle = Bundle().apply {
        putString("itemId", itemId)
        putString("itemImageUrl", itemImageUrl)
        putString("sourceScreen", sourceScreenLinkUri)
        putBoolean("showBackButton", true)
        putString("onCloseDestination", null)
        putBoolean("useEnterTransition", true)
        putBoolean("isFromDeepLink", false)
    }

    public override val actionId: Int = R.id.to_deep_link_item
}
