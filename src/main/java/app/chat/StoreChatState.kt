package app.chat

/**
 * The chat state of one store as StoreChatStateFetcher reads it: [Loaded] with whether the store is
 * checked in for chat, or [Error] when the check failed.
 */
sealed class StoreChatState {
    data class Loaded(val value: Boolean) : StoreChatState()

    class Error : StoreChatState()
}
