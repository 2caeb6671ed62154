package app.conversations

import address.regions.AppError
import app.store3.MessageUiModel

/** Why SendMessageUseCase sent nothing. */
sealed class SendMessageError : AppError.GenericError() {
    /** There is no conversation sid to send to yet. */
    object Loading : SendMessageError()

    /** The conversation service refused the message. */
    object Empty : SendMessageError()
}

/** SendMessageUseCase's name for the sent message as the conversation screen shows it. */
typealias MessageDto = MessageUiModel
