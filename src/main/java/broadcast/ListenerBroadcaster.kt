package broadcast

import app.conversation.mapping.ConversationMapper
import app.listeners.ClearingListenerRegistry

/**
 * The listener registry, emptied on each reset, paired with the conversation mapper
 * (app.di6.TokenFactory builds it).
 */
class ListenerBroadcaster(
    val registry: ClearingListenerRegistry,
    val conversationMapper: ConversationMapper
)
