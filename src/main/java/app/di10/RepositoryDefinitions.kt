package app.di10

import app.backend.AuthRepository
import app.stash.StoreService
import com.google.firebase.auth.FirebaseAuth
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind; kind 1 (the AuthRepository single of AppModules) builds the
 * repository on the default FirebaseAuth instance and the StoreService of the scope.
 */
class RepositoryDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return AuthRepository(
            FirebaseAuth.getInstance(),
            scope.get(StoreService::class, null, null) as StoreService
        )
    }
}
