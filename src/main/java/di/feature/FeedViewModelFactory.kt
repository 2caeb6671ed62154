/*
 * Supplies the construction function that FeatureModule attaches to its UserPreferences factory
 * definition, so Koin runs it on every UserPreferences resolution.
 */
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
 * Builds UserPreferences from eight scope lookups, each handed to its constructor argument by name, and ignores the
 * parameters. LogoutUseCase here is app.country's, not app.profile2's.
 */
class FeedViewModelFactory : (Scope, ParametersHolder) -> UserPreferences {
    /**
     * Every call resolves all eight dependencies anew, with no qualifier or parameters. Whether
     * they come back shared depends on how each is bound. If any lookup has no definition, Koin
     * throws and no UserPreferences is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserPreferences {
        return UserPreferences(
            favoriteRepository = scope.get(FavoriteRepository::class, null, null),
            productCache = scope.get(ProductCache::class, null, null),
            productRepository = scope.get(ProductRepository::class, null, null),
            storeDbStore = scope.get(StoreDbStore::class, null, null),
            userProfile = scope.get(UserProfile::class, null, null),
            logoutUseCase = scope.get(LogoutUseCase::class, null, null),
            productConverter = scope.get(ProductConverter::class, null, null),
            productFeedRepository = scope.get(ProductFeedRepository::class, null, null)
        )
    }
}
