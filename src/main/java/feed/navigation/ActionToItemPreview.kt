package feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdatec.hatch.R

/**
 * A feed tap on an earn card. The tap passes the card as a shared element, so the enter
 * transition is on; the back button shows and there is no close destination.
 */
public class ActionToItemPreview(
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
    }

    public override val actionId: Int = R.id.to_item_preview
}
