/*
 * Fetches one product from the remote ProductService, maps it to a Product, records it in the
 * shared ProductCache and then attaches images for a numeric group id. getProductWithGroup is the
 * entry point; fetchAndCacheProduct supplies and caches the product, and the sku override and
 * images are applied afterwards, so the cached copy lacks them.
 */
package app.product

import android.util.Log
import analytics.recommendations.ProductCache
import analytics.recommendations.ProductRepository as ProductService
import app.mapping.ProductDtoMapper
import app.result.Product
import app.stash.Logger2
import app.stash.simpleName
import base.BaseRepository
import address.regions.AppError
import address.regions.Either

class ProductRepository(
    private val remoteSource: ProductService,
    private val localCache: ProductCache,
    private val mapper: ProductDtoMapper
) : BaseRepository() {

    // Images are only attached when the group id is numeric
    private suspend fun mergeRelatedItems(product: Product, childSku: String?): Product {
        // For example "42" loads images for group 42, while null or "A42" returns the product
        // unchanged.
        val groupId = childSku?.toIntOrNull() ?: return product
        val relatedImages = remoteSource.getProductImages(groupId)
        return product.copy(imageLinks = relatedImages)
    }

    data class Params(
        val forcedRefresh: Boolean = false,
        val productSku: String,
        val productGroupId: String? = null
    )

    suspend fun getProductWithGroup(params: Params): Either<AppError?, Product> {
        return when (val result: Either<AppError?, Product> = fetchAndCacheProduct(params.productSku)) {
            is Either.Left -> result
            is Either.Right -> {
                val product = result.b.copy(sku = params.productSku)
                Either.Right(mergeRelatedItems(product, params.productGroupId))
            }
        }
    }

    private suspend fun fetchAndCacheProduct(productId: String): Either<AppError?, Product> {
        return when (val result = remoteSource.getProduct(productId)) {
            is Either.Left -> result
            is Either.Right -> {
                val product = mapper.convert(result.value) as Product
                Logger2.logInfo(
                    product.simpleName(),
                    "magento product\n$product"
                )
                val products = localCache.products
                // Removing an equal entry before adding replaces it and moves the product to the
                // end of the list instead of storing it twice.
                products.remove(product)
                products.add(product)
                Either.Right(product)
            }
        }
    }
}
