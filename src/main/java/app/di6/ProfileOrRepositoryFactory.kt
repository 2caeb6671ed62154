package app.di6

import analytics.recommendations.AnalyticsService
import analytics.recommendations.ProductCache
import app.account.UserSessionStore
import app.conversation.mapping.ProductRecommendationMapper
import app.product.ProductFeedRepository
import app.profile2.AuthRepository
import kotlin.jvm.functions.Function2

/** Several dependency factories in one class; [variant] selects the one that is built. */
class ProfileOrRepositoryFactory(@JvmField val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    /**
     * Any variant other than 0 builds app.profile2.AuthRepository. That is a different class from
     * the app.backend.AuthRepository given to LogoutUseCase and LoginUseCase.
     */
    override fun invoke(scope: df.a_2, parameters: af.a_2): Any = when (variant) {
        0 -> ProductFeedRepository(
            scope.b(null, null, AnalyticsService::class),
            scope.b(null, null, ProductCache::class),
            scope.b(null, null, ProductRecommendationMapper::class)
        )
        else -> AuthRepository(scope.b(null, null, UserSessionStore::class))
    }
}
