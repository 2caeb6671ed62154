package app.di10

import app.backend.FunctionsExceptionMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind; kind 1 (registered for FunctionsExceptionMapper in AppModules) hands
 * out the FunctionsExceptionMapper object.
 */
class FactoryDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return FunctionsExceptionMapper
    }
}
