/*
 * Builds objects for Koin by variant: 0 a WebViewModel from caller parameters and scope lookups,
 * and any other value a RewardParamsMapper.
 */
package app.inject

import app.mapper.RewardParamsMapper
import app.ui.web.WebViewModel
import app.preferences.PreferencesProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class SessionDefinitions(val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        return when (variant) {
            // Positions 0 and 1 of the caller's parameters must both be Strings. The fourth
            // argument is the String definition registered under the name "4111".
            0 -> WebViewModel(
                parameters.elementAt(0, String::class), parameters.elementAt(1, String::class),
                scope.get(PreferencesProvider::class, null, null), scope.get(String::class, StringQualifier("4111"), null)
            )
            else -> RewardParamsMapper()
        }
    }
}
