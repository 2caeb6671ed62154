/*
 * Assembles a ProductDetailsUseCase from the product repository, the favorite repository and the
 * item mapper that the given scope resolves.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.coroutines.FavoriteRepository
import app.mapper.ProductItemMapper
import app.product.ProductDetailsUseCase
import app.product.ProductRepository

class ManagerFactory : Function2<Scope, ParametersHolder, ProductDetailsUseCase> {
    /**
     * ProductRepository here is app.product's and FavoriteRepository is app.coroutines's. The
     * arguments are matched by position.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductDetailsUseCase = ProductDetailsUseCase(
        scope.get(ProductRepository::class, null, null),
        scope.get(FavoriteRepository::class, null, null),
        scope.get(ProductItemMapper::class, null, null)
    )
}
