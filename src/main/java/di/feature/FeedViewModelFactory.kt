package di.feature

import address.regions.UserProfile
import analytics.recommendations.ProductCache
import analytics.recommendations.ProductRepository
import app.coroutines.FavoriteRepository
import app.database.stores.StoreDbStore
import app.country.LogoutUseCase
import app.mapper.ProductConverter
import app.product.ProductFeedRepository
import app.recommendations.UserPreferences

/**
 * Builds UserPreferences from eight scope lookups in constructor-argument order and ignores the
 * parameters. LogoutUseCase here is app.country's, not app.profile2's.
 */
class FeedViewModelFactory : (df.a_2, af.a_2) -> UserPreferences {
    override fun invoke(scope: df.a_2, parameters: af.a_2): UserPreferences {
        return UserPreferences(
            scope.b(null, null, FavoriteRepository::class),
            scope.b(null, null, ProductCache::class),
            scope.b(null, null, ProductRepository::class),
            scope.b(null, null, StoreDbStore::class),
            scope.b(null, null, UserProfile::class),
            scope.b(null, null, LogoutUseCase::class),
            scope.b(null, null, ProductConverter::class),
            scope.b(null, null, ProductFeedRepository::class)
        )
    }
}
