/*
 * Turns a conversation sid into a stream of UI models for that conversation and keeps emitting as
 * it changes. process finds the conversation and attaches onConversationUpdate as its listener. It
 * caches in participants the sorted messages from the same store's other conversations, then emits
 * a built model. Each later update rebuilds the model from the changed conversation with that
 * cached list and the store name looked up again. Failures are logged and emitted as
 * Left(UiState.Failed).
 */
package app.conversations

import app.chat.ConversationRepository
import app.checkin2.StoreRepository
import app.conversation.mapping.ConversationMapper
import app.stash.simpleName
import app.store3.ConversationUiModel
import app.store3.MessageUiModel
import address.regions.Either
import address.regions.FlowUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.twilio.conversations.Conversation
import org.koin.core.component.KoinComponent

@Instrumented
class ConversationSyncHandler(
    val repository: ConversationRepository,
    val converter: StoreRepository
) : FlowUseCase<String?, ConversationUiModel>(), KoinComponent {
    /**
     * Written by process and read by each onConversationUpdate call. It is null until a process
     * call reaches the message load, and an update arriving before then passes that value on.
     */
    private var participants: List<MessageUiModel>? = null

    override suspend fun process(params: String?) {
        val value = try {
            val conversations = repository.getConversations()
            // A null params or a sid not in the list ends in Left(UiState.Empty) without any
            // listener being attached.
            val activeConversation = conversations.find { it.sid == params }
            if (activeConversation == null) {
                Either.Left(UiState.Empty)
            } else {
                val userId = repository.myIdentity2()
                val activeConversationUseCase = repository.findConversation(params)
                // Attached before the model is built, so every later change to this conversation
                // is emitted through onConversationUpdate in addition to the value emitted below.
                repository.attachListener(activeConversationUseCase, ::onConversationUpdate)

                val sharedAttribute = ConversationMapper.getStoreId(activeConversationUseCase)
                // Other conversations of the same store, without the active one
                val userConversations = conversations.filter {
                    ConversationMapper.getStoreId(it) == sharedAttribute
                }.filter { it.sid != params }

                // The messages come from the sibling conversations filtered above, not from the
                // active one.
                participants = ConversationMapper.loadSortedMessages(userId, userConversations)

                val store = converter.getStoreName(sharedAttribute)
                Either.Right(
                    ConversationMapper.buildConversationDto(
                        activeConversationUseCase,
                        userId,
                        store,
                        participants
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception from the lookups, listener attachment or mapping becomes Failed, and
            // the single emit below runs for success and failure alike.
            LogInstrumentation.e(simpleName, "Active conversation fetch failed", e)
            Either.Left(UiState.Failed)
        }
        emit(value)
    }

    private suspend fun onConversationUpdate(conversation: Conversation) {
        val value = try {
            val sharedAttribute = ConversationMapper.getStoreId(conversation)
            val store = converter.getStoreName(sharedAttribute)
            val userId = repository.myIdentity2()
            Either.Right(
                ConversationMapper.buildConversationDto(
                    conversation,
                    userId,
                    store,
                    participants
                )
            )
        } catch (e: Exception) {
            LogInstrumentation.e(simpleName, "onConversationUpdate failed", e)
            Either.Left(UiState.Failed)
        }
        emit(value)
    }
}
