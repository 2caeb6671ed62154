package app.di6

import app.coroutines.FavoriteRepository
import app.mapper.ProductItemMapper
import app.product.ProductDetailsUseCase
import app.product.ProductRepository
import kotlin.jvm.functions.Function2

class ManagerFactory : Function2<df.a_2, af.a_2, ProductDetailsUseCase> {
    /**
     * Builds a new ProductDetailsUseCase from ProductRepository, FavoriteRepository and
     * ProductItemMapper, in that order.
     */
    override fun invoke(scope: df.a_2, parameters: af.a_2): ProductDetailsUseCase = ProductDetailsUseCase(
        scope.b(null, null, ProductRepository::class),
        scope.b(null, null, FavoriteRepository::class),
        scope.b(null, null, ProductItemMapper::class)
    )
}
