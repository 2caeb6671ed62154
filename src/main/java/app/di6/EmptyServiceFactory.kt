/*
 * Resolves three product dependencies from the scope and returns a new ProductSearch built with no
 * arguments.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import analytics.recommendations.ProductCache
import analytics.recommendations.ProductRepository
import app.mapping.ProductDtoMapper
import app.product.ProductSearch

class EmptyServiceFactory : Function2<Scope, ParametersHolder, ProductSearch> {
    /**
     * The three scope.get calls run before the return, so each type must be resolvable in this
     * scope for the call to finish. The parameters holder is not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductSearch {
        // The dependencies are resolved but not passed on.
        val productRepository: ProductRepository = scope.get(ProductRepository::class, null, null)
        val productCache: ProductCache = scope.get(ProductCache::class, null, null)
        val productDtoMapper: ProductDtoMapper = scope.get(ProductDtoMapper::class, null, null)
        return ProductSearch()
    }
}
