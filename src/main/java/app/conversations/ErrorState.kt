package app.conversations

import address.regions.AppError

/** Why CreateConversationUseCase made no conversation. */
sealed class ErrorState : AppError.GenericError() {
    /** The conversation service could not create one. */
    class Unavailable : ErrorState()
}
