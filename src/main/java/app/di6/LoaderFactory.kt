/*
 * Builds a CommerceFeedRepository from the scope's ProductFeedRepository and ProductConverter,
 * passed in that order.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.mapper.ProductConverter
import app.product.CommerceFeedRepository
import app.product.ProductFeedRepository

class LoaderFactory : Function2<Scope, ParametersHolder, CommerceFeedRepository> {
    /**
     * Nothing is read from the parameters, and neither lookup uses a qualifier.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommerceFeedRepository = CommerceFeedRepository(
        scope.get(ProductFeedRepository::class, null, null),
        scope.get(ProductConverter::class, null, null)
    )
}
