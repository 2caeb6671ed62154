package app.di6

import app.account.AccountRepository
import app.account.UserSessionStore
import app.backend.AuthRepository
import app.country.LoginUseCase
import app.country.LogoutUseCase
import app.country.ProfileMapper
import app.mapping.ProductDtoMapper
import com.galdatec.hatch.AppEvents
import midelio.auth.MideLioCredentials
import kotlin.jvm.functions.Function2
import preferences.PreferencesProvider

/** Several dependency factories in one class; [variant] selects the one that is built. */
class CacheOrSyncFactory(@JvmField val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    /**
     * LogoutUseCase here is app.country's, while PricingOrStoreFactory builds app.profile2's. The
     * nine positional lookups must follow LoginUseCase's parameter order.
     */
    override fun invoke(scope: df.a_2, parameters: af.a_2): Any = when (variant) {
        // Variant 0 needs nothing from scope and builds a new ProductDtoMapper on each call.
        0 -> ProductDtoMapper()
        else -> LoginUseCase(
            scope.b(null, null, AppEvents::class),
            scope.b(null, null, UserSessionStore::class),
            scope.b(null, null, AccountRepository::class),
            scope.b(null, null, ProfileMapper::class),
            scope.b(null, null, AuthRepository::class),
            scope.b(null, null, PreferencesProvider::class),
            scope.b(null, null, MideLioCredentials::class),
            scope.b(null, null, LogoutUseCase::class),
            scope.b(null, null, Z8.E_2::class)
        )
    }
}
