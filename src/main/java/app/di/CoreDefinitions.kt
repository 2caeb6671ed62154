package app.di

import app.mapper.AvailabilityMapper
import app.ui.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind, as registered by app.di6.AppModule: kind 2 builds the
 * AvailabilityMapper, which reads neither scope nor parameters.
 */
class CoreDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        if (kind == 1) return AuthRepository()
        return AvailabilityMapper()
    }
}
