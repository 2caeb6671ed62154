package providers

import com.galdatec.hatch.AppEvents
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the app's event bus, the AppEvents single of the conversations module. The kind is the
 * one the conversations module registers it with.
 */
class AppEventsDefinition(val kind: Int) : Function2<Scope, ParametersHolder, AppEvents> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppEvents = AppEvents()
}
