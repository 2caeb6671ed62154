/*
 * Combines the shared HttpErrorMapper single with a DeserializationErrorMapper into a
 * ResultErrorMapper, rebuilt on every lookup because both it and the deserialization mapper are
 * factories.
 */
package app.di4

import errormapping.ResultErrorMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CompositeServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p2: ParametersHolder): Any = ResultErrorMapper(httpErrorMapper = scope.get(), deserializationErrorMapper = scope.get())
}
