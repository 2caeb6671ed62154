/*
 * Builds a ListenerBroadcaster over the scope's ClearingListenerRegistry and ConversationMapper.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.conversation.mapping.ConversationMapper
import app.listeners.ClearingListenerRegistry
import broadcast.ListenerBroadcaster

class TokenFactory : Function2<Scope, ParametersHolder, ListenerBroadcaster> {
    /**
     * It resolves the same registry type as NavigatorFactory but pairs it with ConversationMapper
     * instead of SortedLocationMapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ListenerBroadcaster = ListenerBroadcaster(
        scope.get(ClearingListenerRegistry::class, null, null),
        scope.get(ConversationMapper::class, null, null)
    )
}
