/*
 * Builds objects for Koin by variant: 0 a PhoneValidator, 1 a SelectVariantUseCase and any other
 * value a LogoutUseCase. The last two are wired from unqualified lookups in the calling scope.
 */
package app.inject

import app.account.UserSessionStore
import app.backend.AuthRepository
import app.chat.TwilioClientInitializer
import app.country.LogoutUseCase
import app.coroutines.FavoriteRepository
import app.ui.PhoneValidator
import com.galdatec.hatch.AppEvents
import midelio.auth.MideLioCredentials
import product.SelectVariantUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PresenterDefinitions(val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        // The AuthRepository resolved in the else branch is app.backend.AuthRepository, as this
        // file's imports set, so a definition must exist under that class for the lookup to
        // succeed.
        return when (variant) {
            0 -> PhoneValidator()
            // Needs MideLioCredentials and LogoutUseCase resolvable in scope without a
            // qualifier.
            1 -> SelectVariantUseCase(
                scope.get(FavoriteRepository::class, null, null),
                scope.get(LogoutUseCase::class, null, null)
            )
            else -> LogoutUseCase(
                scope.get(UserSessionStore::class, null, null),
                scope.get(MideLioCredentials::class, null, null),
                scope.get(AuthRepository::class, null, null),
                scope.get(AppEvents::class, null, null),
                scope.get(TwilioClientInitializer::class, null, null)
            )
        }
    }
}
