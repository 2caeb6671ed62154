package di.feature

import app.recommendations.ProductIdsCheck
import app.recommendations.ProductIdsCheckAdapter

/**
 * Wraps the ProductIdsCheck resolved from scope and leaves the parameters unused.
 */
class ProviderFactory : (df.a_2, af.a_2) -> ProductIdsCheckAdapter {
    override fun invoke(scope: df.a_2, parameters: af.a_2): ProductIdsCheckAdapter {
        return ProductIdsCheckAdapter(scope.b(null, null, ProductIdsCheck::class))
    }
}
