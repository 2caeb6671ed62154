/*
 * Builds the item-details navigation arguments from an item id, optional product ids, an image URL
 * and a source URI. Four mask bits change values. Set bits 0x40 and 0x20 turn the back button and
 * the enter transition off. Set bits 0x80 and 0x100 replace the product name and link with null.
 * onCloseDestination is always null.
 */
package feed.navigation

import android.os.Bundle
import com.galdatec.hatch.R
import androidx.navigation.NavDirections

// Set bits of defaultsMask mark arguments left at their default.
class ItemDetailsDestination(
  itemId: String,
  productGroupId: String?,
  productSku: String?,
  itemImageUrl: String?,
  sourceScreenLinkUri: String,
  productName: String?,
  productLink: String?,
  defaultsMask: Int
) : NavDirections {
  override val arguments: Bundle = Bundle().apply {
    putString("itemId", itemId)
    // The product keys use snake_case, unlike the other keys in this Bundle.
    putString("product_group_id", productGroupId)
    putString("product_sku", productSku)
    putString("itemImageUrl", itemImageUrl)
    putString("sourceScreen", sourceScreenLinkUri)
    putBoolean("showBackButton", (defaultsMask and 0x40) == 0)
    putBoolean("useEnterTransition", (defaultsMask and 0x20) == 0)
    putString("onCloseDestination", null)
    putString("product_name", if ((defaultsMask and 0x80) != 0) null else productName)
    putString("product_link", if ((defaultsMask and 0x100) != 0) null else productLink)
  }
  override val actionId: Int = R.id.itemDetailsDestination
}
