/*
 * Builds navigation directions to an item detail screen, packing the item id, optional image URL
 * and source link into the arguments Bundle once, at construction.
 */
package feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

public class ActionToItemDetail(
    itemId: String,
    itemImageUrl: String?,
    sourceScreenLinkUri: String
) : NavDirections {
    public override val arguments: Bundle

    public override val actionId: Int

    init {
        val bundle = Bundle()
        bundle.putString("itemId", itemId)
        bundle.putString("itemImageUrl", itemImageUrl)
        bundle.putString("sourceScreen", sourceScreenLinkUri)
        // Fixed flags: every instance asks for the enter transition and marks the visit as not
        // coming from a deep link.
        bundle.putBoolean("useEnterTransition", true)
        bundle.putBoolean("isFromDeepLink", false)
        this.arguments = bundle
        this.actionId = 2131362752
    }
}
