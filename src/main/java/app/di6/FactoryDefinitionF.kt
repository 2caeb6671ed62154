/*
 * Returns ActivityRepository as a value without constructing anything, and uses neither the scope
 * nor the parameters.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import app.activities.ActivityRepository
import org.koin.core.scope.Scope

class FactoryDefinitionF : (Scope, ParametersHolder) -> Any {

    override fun invoke(_this: Scope, parameters: ParametersHolder): Any {
        // Always hands out the shared instance
        return ActivityRepository
    }


}
