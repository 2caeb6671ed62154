package app.mapper

import app.result.Product
import feed.items.CommerceFeedItem

/**
 * Builds the feed card model from a product.
 */
object ProductConverter {

    fun toProductModel(product: Product): CommerceFeedItem {
        return CommerceFeedItem(
            id = product.id,
            contentText = product.title,
            currentPrice = product.currentPrice,
            imageLink = product.imageLink,
            secondaryImageLink = null,
            oldPrice = product.oldPrice,
            modifier = product.modifier,
            color = product.color,
            categoryPath = product.categoryPaths,
            domain = product.brand,
            itemGroupId = product.productGroupId,
            skuId = product.productSku,
            redirectUrl = product.productLink,
        )
    }

}
