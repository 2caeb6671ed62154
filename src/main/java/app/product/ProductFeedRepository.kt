/*
 * Keeps the shared ProductCache product list filled from three recommendation units. When a
 * refresh is forced or the cache is empty, each unit is fetched in turn, mapped to Products,
 * collected into one buffer and written back to the cache without duplicates; otherwise the cached
 * list is returned untouched. Any exception is logged and becomes AppError.EmptyResult.
 */
package app.product

import analytics.recommendations.AnalyticsService
import analytics.recommendations.ProductCache
import app.conversation.mapping.ProductRecommendationMapper
import app.result.Product
import app.stash.Logger2
import app.stash.simpleName
import base.BaseRepository
import address.regions.AppError
import address.regions.Either

class ProductFeedRepository(
    private val remoteSource: AnalyticsService,
    private val localCache: ProductCache,
    private val dtoMapper: ProductRecommendationMapper
) : BaseRepository() {

    suspend fun syncProducts(request: RefreshRequest): Either<AppError, List<Product>> {
        return try {
            val cachedProducts = localCache.products

            // Reload from the recommendation units when forced or when nothing is cached
            if (request.force || cachedProducts.isEmpty()) {
                // Clearing happens before any fetch, so an exception from a later unit leaves the
                // cache empty and the next call reloads again.
                cachedProducts.clear()

                val buffer = mutableListOf<Product>()

                buffer.apply {
                    // Units are fetched one after another and their products appended in unit
                    // order 1, 2, 3.
                    val responseModuleCrousal = remoteSource.fetchRecommendations(
                        unitId = "rfkid_1"
                    )
                    addAll(elements = dtoMapper.mapRecommendations(
                        responseModuleCrousal
                    ))
                    val responseModuleCrousal2 = remoteSource.fetchRecommendations(
                        unitId = "rfkid_2"
                    )
                    addAll(elements = dtoMapper.mapRecommendations(
                        responseModuleCrousal2
                    ))
                    val responseModuleCrousal3 = remoteSource.fetchRecommendations(
                        unitId = "rfkid_3"
                    )
                    addAll(elements = dtoMapper.mapRecommendations(
                        responseModuleCrousal3
                    ))
                }

                cachedProducts.removeAll(
                    elements = buffer
                )

                // toSet drops equal products while keeping first-seen order, so a product returned
                // by two units is stored once.
                cachedProducts.addAll(
                    elements = buffer.toSet()
                )
            }

            Either.Right(localCache.products)
        } catch (e: Exception) {
            Logger2.logError(
                tag = simpleName(),
                msg = "Getting products from sitecore api failed",
                throwable = e
            )
            Either.Left(AppError.EmptyResult)
        }
    }
}
