/*
 * Supplies the ConfigProvider single as a CustomEventsConfigProvider that receives the Koin scope
 * itself instead of resolved dependencies.
 */
package app.di4

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FirstProviderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p2: ParametersHolder): Any = CustomEventsConfigProvider(scope)
}
