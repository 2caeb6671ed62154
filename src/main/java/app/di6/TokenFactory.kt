package app.di6

import app.conversation.mapping.ConversationMapper
import app.listeners.ClearingListenerRegistry
import broadcast.ListenerBroadcaster
import kotlin.jvm.functions.Function2

class TokenFactory : Function2<df.a_2, af.a_2, ListenerBroadcaster> {
    /**
     * Requests ClearingListenerRegistry, like NavigatorFactory does, but pairs it with
     * ConversationMapper instead of SortedLocationMapper.
     */
    override fun invoke(scope: df.a_2, parameters: af.a_2): ListenerBroadcaster = ListenerBroadcaster(
        scope.b(null, null, ClearingListenerRegistry::class),
        scope.b(null, null, ConversationMapper::class)
    )
}
