/*
 * Builds objects for Koin by variant: 0 a UsernameValidator, 1 a CatalogPresenter and any other
 * value a UserSyncUseCase. Only the validator has no dependencies; the others take every argument
 * from unqualified scope lookups made at the moment of construction.
 */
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceDefinitions(val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        return when (variant) {
            0 -> UsernameValidator()
            // These lookups happen only when this variant runs, so a missing ProductCache or
            // ProductMapper definition makes this build throw, not the registration.
            1 -> CatalogPresenter(
                scope.get(ProductCache::class, null, null),
                scope.get(ProductMapper::class, null, null)
            )
            else -> UserSyncUseCase(
                scope.get(AccountRepository::class, null, null),
                scope.get(IdentityToDtoMapper::class, null, null),
                scope.get(LogoutUseCase::class, null, null),
                scope.get(CountriesFetcher::class, null, null),
                scope.get(LoginUseCase::class, null, null)
            )
        }
    }
}
