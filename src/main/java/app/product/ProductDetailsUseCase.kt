/*
 * Loads a product's details and maps them to a CommerceDetailItem, and for favorites it marks the
 * stored size as selected. fetch requests the product by SKU and group, then asks hasGroupMatch
 * whether the synced favorites hold the product's group SKU, and hands both results to
 * ProductItemMapper. When the mapped item is a favorite, FavoriteStore is queried by the same
 * group SKU. Thrown exceptions are logged and become AppError.ServerError.
 */
package app.product

import app.catalog.CommerceDetailItem
import app.coroutines.FavoriteRepository
import app.database.stores.FavoriteStore
import app.mapper.ProductItemMapper
import app.result.Product
import app.stash.Logger2
import app.stash.simpleName
import com.galdatec.hatch.persistence.entity.FavoriteEntityInfo
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either

class ProductDetailsUseCase(
    private val detailsSource: ProductRepository,
    private val favoritesRepository: FavoriteRepository,
    private val resultMapper: ProductItemMapper
) : AsyncTask<CommerceDetailItem, ProductDetailsUseCase.Params>() {

    override suspend fun fetch(input: Params): Either<AppError, CommerceDetailItem> {
        return try {
            // A Left response returns AppError.Unexpected straight out of fetch.
            val result = when (val response = detailsSource.getProductWithGroup(ProductRepository.Params(productSku = input.productSku, productGroupId = input.productGroupId))) {
                is Either.Left -> return Either.Left(value = AppError.Unexpected)
                is Either.Right -> response.b
            }
            var productItem = resultMapper.convert(Pair(result, hasGroupMatch(result)))
            val groupProductSku = result.sku
            if (groupProductSku != null && productItem.isFavorite && groupProductSku.isNotEmpty()) {
                // For example, the SKU "AB12345678" gives "usAB1234".
                val sku = "us${groupProductSku.substring(startIndex = 0, endIndex = 6)}"
                val query = FavoriteStore.favoriteBox.query()
                query.equal(FavoriteEntityInfo.groupSkuProperty, sku)
                // use closes the built query after findFirst, and only the first matching
                // favorite's sizeOptionId is read.
                val sizeOptionId = query.build().use { it.findFirst() }?.sizeOptionId
                if (sizeOptionId != null) {
                    // Only the size whose id equals the stored option is flagged; other sizes are
                    // unchanged, and a null sizes list stays null.
                    productItem = productItem.copy(sizes = productItem.sizes?.map { sizeItem ->
                        if (sizeItem.id == sizeOptionId) sizeItem.copy(isSelected = true) else sizeItem
                    })
                }
            }
            Either.Right(value = productItem)
        }
        catch (e: Exception) {
            Logger2.logError(simpleName(), "Getting product details failed", e)
            Either.Left(value = AppError.ServerError)
        }
    }

    suspend fun hasGroupMatch(details: Product): Boolean {
        val groupProductSku = details.sku ?: return false

        // A SKU shorter than six characters has no group SKU and counts as no match.
        if (groupProductSku.length < 6) return false

        // The group SKU is "us" followed by the first six characters of the product SKU
        val sku = "us${groupProductSku.substring(startIndex = 0, endIndex = 6)}"

        // Favorites are synced on every call. A Left response counts as no match, and a null body
        // or item list also gives false below.
        val wishListItems = when (val response = favoritesRepository.syncFavorites()) {
            is Either.Left -> return false
            is Either.Right -> response.value?.items
        }

        return wishListItems?.filterNotNull()
            ?.firstOrNull { item -> item.product?.sku == sku } != null
    }

    data class Params(val productSku: String, val productGroupId: String?)
}
