package app.conversations

import address.regions.AppError

/** Why ConversationSyncHandler has no conversation to show. */
sealed class UiState : AppError.GenericError() {
    /** The sid names none of the user's conversations. */
    object Empty : UiState()

    /** Loading or mapping the conversation failed. */
    object Failed : UiState()
}
