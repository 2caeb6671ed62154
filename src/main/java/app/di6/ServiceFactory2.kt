/*
 * Builds app.product's ProductRepository from the recommendations repository, the product cache
 * and the DTO mapper found in the scope.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import analytics.recommendations.ProductCache
import analytics.recommendations.ProductRepository as RecommendationProductRepository
import app.mapping.ProductDtoMapper
import app.product.ProductRepository

class ServiceFactory2 : Function2<Scope, ParametersHolder, ProductRepository> {
    /**
     * RecommendationProductRepository is the alias for
     * analytics.recommendations.ProductRepository, which keeps it apart from the ProductRepository
     * being returned.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductRepository = ProductRepository(
        scope.get(RecommendationProductRepository::class, null, null),
        scope.get(ProductCache::class, null, null),
        scope.get(ProductDtoMapper::class, null, null)
    )
}
