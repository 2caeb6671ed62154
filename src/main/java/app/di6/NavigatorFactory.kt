package app.di6

import app.conversation.mapping.SortedLocationMapper
import app.listeners.ClearingListenerRegistry
import broadcast.ListenerNotifier
import kotlin.jvm.functions.Function2

class NavigatorFactory : Function2<df.a_2, af.a_2, ListenerNotifier> {
    /**
     * Pairs ClearingListenerRegistry with SortedLocationMapper, while TokenFactory pairs the same
     * registry type with ConversationMapper.
     */
    override fun invoke(scope: df.a_2, parameters: af.a_2): ListenerNotifier = ListenerNotifier(
        scope.b(null, null, ClearingListenerRegistry::class),
        scope.b(null, null, SortedLocationMapper::class)
    )
}
