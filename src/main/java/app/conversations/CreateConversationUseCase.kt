/*
 * Creates a new conversation through the repository and returns its sid as Right, or Left with an
 * Unavailable error state when creation throws; execute ignores its Unit params and forwards here.
 */
package app.conversations

import app.chat.ConversationRepository
import app.stash.simpleName
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import address.regions.Either
import model2.UseCase

typealias CreateConversationResult = Either<ErrorState, String>

class CreateConversationUseCase(
    private val conversationRepository: ConversationRepository,
) : UseCase<Unit, CreateConversationResult>() {

    override suspend fun execute(params: Unit): CreateConversationResult = createConversation()

    suspend fun createConversation(): CreateConversationResult {
        return try {
            val conversation = conversationRepository.createConversation()
            Either.Right(conversation.sid)
        } catch (exception: Exception) {
            // Any Exception is logged and turned into a value, so callers never see it thrown.
            LogInstrumentation.e(this.simpleName, "New conversation creation failed!", exception)
            Either.Left(ErrorState.Unavailable())
        }
    }
}
