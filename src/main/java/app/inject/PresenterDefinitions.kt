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

/**
 * Variant 0 builds PhoneValidator and 1 SelectVariantUseCase; any other value builds LogoutUseCase
 * rather than throwing.
 */
class PresenterDefinitions(val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        parameters: af.a_2
    ): Any {
        return when (variant) {
            0 -> PhoneValidator()
            // Needs MideLioCredentials and LogoutUseCase resolvable in scope without a
            // qualifier.
            1 -> SelectVariantUseCase(
                scope.b(null, null, MideLioCredentials::class),
                scope.b(null, null, LogoutUseCase::class)
            )
            else -> LogoutUseCase(
                scope.b(null, null, UserSessionStore::class),
                scope.b(null, null, AuthRepository::class),
                scope.b(null, null, TwilioClientInitializer::class),
                scope.b(null, null, AppEvents::class),
                scope.b(null, null, FavoriteRepository::class)
            )
        }
    }
}
