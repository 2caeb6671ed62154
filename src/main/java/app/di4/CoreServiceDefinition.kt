/*
 * Registers the AuthHeaderInterceptor single, whose tokenProvider is whatever the scope binds for
 * that parameter's type, with no qualifier.
 */
package app.di4

import app.network.headers.AuthHeaderInterceptor
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CoreServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p2: ParametersHolder): Any = AuthHeaderInterceptor(tokenProvider = scope.get())
}
