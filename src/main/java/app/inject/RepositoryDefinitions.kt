/*
 * Builds objects for Koin by variant: 0 a LettersOnlyValidator, 1 an OrderInteractor, and any
 * other value a ProfileUseCase built with the UserSessionStore from the calling scope.
 */
package app.inject

import app.account.UserSessionStore
import app.country.ProfileUseCase
import app.mapper.OrderInteractor
import app.ui.LettersOnlyValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryDefinitions(val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        // Negative variants also take the else branch.
        return when (variant) {
            0 -> LettersOnlyValidator()
            1 -> OrderInteractor()
            else -> ProfileUseCase(scope.get(UserSessionStore::class, null, null))
        }
    }
}
