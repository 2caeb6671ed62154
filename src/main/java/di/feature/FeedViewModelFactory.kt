package di.feature

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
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
class FeedViewModelFactory : (Scope, ParametersHolder) -> UserPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserPreferences {
        return UserPreferences(
            scope.get(FavoriteRepository::class, null, null),
            scope.get(ProductCache::class, null, null),
            scope.get(ProductRepository::class, null, null),
            scope.get(StoreDbStore::class, null, null),
            scope.get(UserProfile::class, null, null),
            scope.get(LogoutUseCase::class, null, null),
            scope.get(ProductConverter::class, null, null),
            scope.get(ProductFeedRepository::class, null, null)
        )
    }
}
