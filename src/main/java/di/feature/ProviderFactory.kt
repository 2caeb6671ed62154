/*
 * Builds a ProductIdsCheckAdapter around the ProductIdsCheck that Koin resolves, which
 * FeatureModule binds through ServiceFactory.
 */
package di.feature

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.recommendations.ProductIdsCheck
import app.recommendations.ProductIdsCheckAdapter

class ProviderFactory : (Scope, ParametersHolder) -> ProductIdsCheckAdapter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductIdsCheckAdapter {
        return ProductIdsCheckAdapter(scope.get(ProductIdsCheck::class, null, null))
    }
}
