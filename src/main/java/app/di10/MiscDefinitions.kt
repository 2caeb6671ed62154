package app.di10

import app.backend.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind; kind 1 (the RequestHeaders single of AppModules, that is the
 * TokenProvider of AuthHeaderInterceptor) hands out the scope's AuthRepository, which gives the
 * signed-in user's token.
 */
class MiscDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return scope.get(AuthRepository::class, null, null) as AuthRepository
    }
}
