package broadcast

import app.conversation.mapping.SortedLocationMapper
import app.listeners.ClearingListenerRegistry

/**
 * The listener registry, emptied on each reset, paired with the location mapper
 * (app.di6.NavigatorFactory builds it).
 */
class ListenerNotifier(
    val registry: ClearingListenerRegistry,
    val locationMapper: SortedLocationMapper
)
