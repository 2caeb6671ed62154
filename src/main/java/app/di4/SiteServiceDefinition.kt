package app.di4

import app.content.graphql.AuthInterceptor
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SiteServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * tokenStore is resolved by type alone, with no qualifier.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): Any = AuthInterceptor(tokenStore = scope.get())
}
