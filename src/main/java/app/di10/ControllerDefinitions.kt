package app.di10

import app.backend.UserDataManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind; kind 1 (the UserDataManager factory of AppModules) builds a new
 * UserDataManager, which needs nothing from the scope.
 */
class ControllerDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return UserDataManager()
    }
}
