/*
 * Loads the product feed through ProductFeedRepository, drops repeated SKUs and converts each
 * remaining product into a CommerceFeedItem, passing any Left error through unchanged.
 */
package app.product

import app.mapper.ProductConverter
import feed.items.CommerceFeedItem
import base.BaseRepository
import address.regions.AppError
import address.regions.Either

class CommerceFeedRepository(
    private val source: ProductFeedRepository,
    private val converter: ProductConverter
) : BaseRepository() {
    /**
     * distinctBy keeps the first product seen for each sku, so skus A, B, A yield A then B, in
     * source order, before conversion.
     */
    suspend fun loadDistinctItems(request: RefreshRequest): Either<AppError, List<CommerceFeedItem>> {
        return when (val result = source.syncProducts(request)) {
            is Either.Left -> result
            is Either.Right -> {
                Either.Right(
                    result.b
                        .distinctBy(
                            selector = { product ->
                                product.sku
                            }
                        )
                        .map { product ->
                            converter.toProductModel(
                                product = product
                            )
                        }
                )
            }
        }
    }
}
