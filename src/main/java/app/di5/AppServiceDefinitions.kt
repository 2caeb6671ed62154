package app.di5

import app.conversation.mapping.ConversationItemMapper
import app.ui.state.AppNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind: kind 1 builds the ConversationItemMapper, any other kind the
 * AppNavigator.
 */
class AppServiceDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            1 -> ConversationItemMapper()
            else -> AppNavigator()
        }
    }
}
