/*
 * Creates the MagentoApi single as a MagentoRepository. magClient and application are resolved by
 * type, and the third argument is the String bound under qualifier "4112".
 */
package app.di4

import app.content.graphql.MagentoRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class MagentoRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p2: ParametersHolder): Any = MagentoRepository(
        magClient = scope.get(),
        application = scope.get(),
        scope.get<String>(StringQualifier("4112"))
    )
}
