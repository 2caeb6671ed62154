/*
 * Builds a CommerceFeedItem from a Product by copying matching fields across, while helpText is
 * always set to null.
 */
package app.mapper

import app.result.Product
import feed.items.CommerceFeedItem

object ProductConverter {

    /**
     * Values are copied as they are, with no checks or formatting, so any null in the product
     * reaches the feed item unchanged.
     */
    fun toProductModel(product: Product): CommerceFeedItem {
        return CommerceFeedItem(
            id = product.id,
            title = product.title,
            currentPrice = product.currentPrice,
            imageLink = product.imageLink,
            helpText = null,
            oldPrice = product.oldPrice,
            modifier = product.modifier,
            color = product.color,
            categoryPaths = product.categoryPaths,
            brand = product.brand,
            productGroupId = product.productGroupId,
            productSku = product.productSku,
            productLink = product.productLink,
        )
    }

}
