package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.account.AccountRepository
import app.account.UserSessionStore
import app.backend.AuthRepository
import app.country.LoginUseCase
import app.country.LogoutUseCase
import app.country.ProfileMapper
import app.mapping.ProductDtoMapper
import com.galdatec.hatch.AppEvents
import com.squareup.moshi.Moshi
import midelio.auth.MideLioCredentials
import app.preferences.PreferencesProvider

/** Several dependency factories in one class; [variant] selects the one that is built. */
class CacheOrSyncFactory(@JvmField val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * LogoutUseCase here is app.country's, the one PricingOrStoreFactory builds too. The
     * nine positional lookups must follow LoginUseCase's parameter order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (variant) {
        // Variant 0 needs nothing from scope and builds a new ProductDtoMapper on each call.
        0 -> ProductDtoMapper()
        else -> LoginUseCase(
            scope.get(AppEvents::class, null, null),
            scope.get(UserSessionStore::class, null, null),
            scope.get(AccountRepository::class, null, null),
            scope.get(ProfileMapper::class, null, null),
            scope.get(AuthRepository::class, null, null),
            scope.get(PreferencesProvider::class, null, null),
            scope.get(MideLioCredentials::class, null, null),
            scope.get(LogoutUseCase::class, null, null),
            scope.get(Moshi::class, null, null)
        )
    }
}
