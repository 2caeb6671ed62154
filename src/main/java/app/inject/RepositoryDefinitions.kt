package app.inject

import app.account.UserSessionStore
import app.country.ProfileUseCase
import app.mapper.OrderInteractor
import app.ui.LettersOnlyValidator

/**
 * Variants 0 and 1 construct directly; any other value builds ProfileUseCase from the scoped
 * UserSessionStore.
 */
class RepositoryDefinitions(val variant: Int) : Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        parameters: af.a_2
    ): Any {
        return when (variant) {
            0 -> LettersOnlyValidator()
            1 -> OrderInteractor()
            else -> ProfileUseCase(scope.b(null, null, UserSessionStore::class))
        }
    }
}
