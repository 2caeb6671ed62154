package app.inject

import analytics.recommendations.ProductCache
import app.account.AccountRepository
import app.account.IdentityToDtoMapper
import app.country.CountriesFetcher
import app.country.LoginUseCase
import app.country.LogoutUseCase
import app.country.UserSyncUseCase
import app.mapper.ProductMapper
import app.product.CatalogPresenter
import app.ui.UsernameValidator

/**
 * Variant 0 builds UsernameValidator and 1 CatalogPresenter; every other value, negatives
 * included, builds UserSyncUseCase.
 */
class ServiceDefinitions(val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        parameters: af.a_2
    ): Any {
        // Only variant 0 needs no lookups; the other branches resolve all constructor arguments
        // from scope by class alone.
        return when (variant) {
            0 -> UsernameValidator()
            1 -> CatalogPresenter(
                scope.b(null, null, ProductCache::class),
                scope.b(null, null, ProductMapper::class)
            )
            else -> UserSyncUseCase(
                scope.b(null, null, AccountRepository::class),
                scope.b(null, null, IdentityToDtoMapper::class),
                scope.b(null, null, LogoutUseCase::class),
                scope.b(null, null, CountriesFetcher::class),
                scope.b(null, null, LoginUseCase::class)
            )
        }
    }
}
