/*
 * Creates a DeserializationErrorMapper with no dependencies; because it is a factory, each
 * ResultErrorMapper built gets its own instance.
 */
package app.di4

import errormapping.DeserializationErrorMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PlainServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p2: ParametersHolder): Any = DeserializationErrorMapper()
}
