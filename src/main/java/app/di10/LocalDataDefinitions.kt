/*
 * Returns a new ChatLocalStore on every invoke and reads neither its kind, the scope nor the
 * parameters.
 */
package app.di10

import app.chat.ChatLocalStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Kind 1 (app.di.core.CoreModuleDefinition) builds the chat's ChatLocalStore. */
class LocalDataDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ChatLocalStore()
}
