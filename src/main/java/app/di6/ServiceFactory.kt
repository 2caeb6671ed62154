/*
 * Builds objects for Koin lookups: kind 0 yields a new ActivityMapper, and any other kind resolves
 * two types from the scope and yields a ProductIdsCheck.
 */
package app.di6

import app.activities.ActivityMapper
import app.recommendations.ProductIdsCheck
import app.product.ProductSearch as ProductLookup
import app.recommendation.RecommendationSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ServiceFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Non-zero kinds throw if the scope cannot resolve ProductLookup or RecommendationSource.
        return when (kind) {
            0 -> ActivityMapper()
            else -> {
                // Both dependencies are resolved, though the check is built without them.
                scope.get<ProductLookup>()
                scope.get<RecommendationSource>()
                ProductIdsCheck()
            }
        }
    }
}
