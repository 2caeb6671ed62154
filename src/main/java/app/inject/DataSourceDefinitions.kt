/*
 * Builds objects for Koin by variant: 0 gives an AgeValidator with no dependencies, 1 a
 * ContentLoader, and any other value a RefreshProfileUseCase, with every dependency coming from an
 * unqualified lookup in the calling scope.
 */
package app.inject

import com.squareup.moshi.Moshi
import app.account.AccountRepository
import app.account.UserSessionStore
import app.content.loader.ContentLoader
import app.country.LogoutUseCase
import app.country.ProfileMapper
import app.country.RefreshProfileUseCase
import app.ui.AgeValidator
import promo.PromoSource as ContentSource
import store.StoreSource as ContentStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DataSourceDefinitions(val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        // RefreshProfileUseCase takes Moshi from scope, the same type HttpErrorMapper receives as
        // moshi; no lookup here uses a qualifier.
        return when (variant) {
            0 -> AgeValidator()
            // ContentSource and ContentStore are import aliases, so these lookups ask Koin for
            // promo.PromoSource and store.StoreSource, and the definitions must be registered
            // under those classes.
            1 -> ContentLoader(
                scope.get(ContentSource::class, null, null),
                scope.get(ContentStore::class, null, null)
            )
            else -> RefreshProfileUseCase(
                scope.get(AccountRepository::class, null, null),
                scope.get(UserSessionStore::class, null, null),
                scope.get(ProfileMapper::class, null, null),
                scope.get(LogoutUseCase::class, null, null),
                scope.get(Moshi::class, null, null)
            )
        }
    }
}
