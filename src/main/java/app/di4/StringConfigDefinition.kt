/*
 * Builds the ErrorMapperConfig single from the String bound under qualifier "4606"; Koin throws at
 * first lookup if no such String is defined.
 */
package app.di4

import errormapping.ErrorMapperConfig
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class StringConfigDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p2: ParametersHolder): Any = ErrorMapperConfig(scope.get<String>(StringQualifier("4606")))
}
