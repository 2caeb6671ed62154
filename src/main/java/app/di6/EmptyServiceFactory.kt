package app.di6

import analytics.recommendations.ProductCache
import analytics.recommendations.ProductRepository
import app.mapping.ProductDtoMapper
import app.product.ProductSearch
import kotlin.jvm.functions.Function2

class EmptyServiceFactory : Function2<df.a_2, af.a_2, ProductSearch> {
    /**
     * ProductRepository here is the analytics class. If any lookup throws, ProductSearch is never
     * constructed.
     */
    override fun invoke(scope: df.a_2, parameters: af.a_2): ProductSearch {
        // The dependencies are resolved but not passed on.
        val productRepository: ProductRepository = scope.b(null, null, ProductRepository::class)
        val productCache: ProductCache = scope.b(null, null, ProductCache::class)
        val productDtoMapper: ProductDtoMapper = scope.b(null, null, ProductDtoMapper::class)
        return ProductSearch()
    }
}
