package feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdatec.hatch.R

/**
 * A feed tap on a commerce card. The arguments use the product detail keys of
 * [ItemDetailsDestination]; the tap passes the card as a shared element, so the enter transition
 * is on, the back button shows and there is no close destination. [productLinkScreenTransition] is
 * the product's web link.
 */
public class ActionToProductDetail(
    productId: String,
    productGroupId: String?,
    productSku: String?,
    imageLink: String?,
    sourceScreenLinkUri: String,
    productName: String?,
    productLinkScreenTransition: String?
) : NavDirections {
    public override val arguments: Bundle = Bundle().apply {
        putString("itemId", productId)
        putString("product_group_id", productGroupId)
        putString("product_sku", productSku)
        putString("itemImageUrl", imageLink)
        putString("sourceScreen", sourceScreenLinkUri)
        putBoolean("showBackButton", true)
        putBoolean("useEnterTransition", true)
        putString("onCloseDestination", null)
        putString("product_name", productName)
        putString("product_link", productLinkScreenTransition)
    }

    public override val actionId: Int = R.id.to_product_detail
}
