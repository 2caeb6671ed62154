/*
 * Builds either a ProductFeedRepository or an AuthRepository from a Koin scope, depending on the
 * variant given at construction.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import analytics.recommendations.AnalyticsService
import analytics.recommendations.ProductCache
import app.account.UserSessionStore
import app.conversation.mapping.ProductRecommendationMapper
import app.product.ProductFeedRepository
import app.profile2.AuthRepository

/** Several dependency factories in one class; [variant] selects the one that is built. */
class ProfileOrRepositoryFactory(@JvmField val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Variant 0 gives the feed repository. Any other value gives app.profile2's AuthRepository,
     * built from the UserSessionStore alone.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (variant) {
        // AnalyticsService and ProductCache come from analytics.recommendations. The three lookups
        // follow the constructor's order.
        0 -> ProductFeedRepository(
            scope.get(AnalyticsService::class, null, null),
            scope.get(ProductCache::class, null, null),
            scope.get(ProductRecommendationMapper::class, null, null)
        )
        else -> AuthRepository(scope.get(UserSessionStore::class, null, null))
    }
}
