package app.store3

/**
 * Why no conversation list could be given.
 */
sealed class ConversationListState {
    /** The conversations could not be read, so there are none to show. */
    object Empty : ConversationListState()
}
