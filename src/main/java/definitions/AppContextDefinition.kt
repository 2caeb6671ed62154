package definitions

import android.content.Context
import app.stash.AppContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the AppContext factory of the conversations module on the application Context. The kind
 * is the one the conversations module registers it with.
 */
class AppContextDefinition(val kind: Int) : Function2<Scope, ParametersHolder, AppContext> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppContext = AppContext(scope.get(Context::class, null, null) as Context)
}
