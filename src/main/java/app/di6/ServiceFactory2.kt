package app.di6

import analytics.recommendations.ProductCache
import analytics.recommendations.ProductRepository as RecommendationProductRepository
import app.mapping.ProductDtoMapper
import app.product.ProductRepository
import kotlin.jvm.functions.Function2

class ServiceFactory2 : Function2<df.a_2, af.a_2, ProductRepository> {
    /**
     * Two ProductRepository classes meet here: the aliased analytics one is fed into the
     * app.product one that is returned.
     */
    override fun invoke(scope: df.a_2, parameters: af.a_2): ProductRepository = ProductRepository(
        scope.b(null, null, RecommendationProductRepository::class),
        scope.b(null, null, ProductCache::class),
        scope.b(null, null, ProductDtoMapper::class)
    )
}
