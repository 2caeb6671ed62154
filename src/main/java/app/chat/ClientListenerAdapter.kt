/*
 * Reacts only to token expiry events from a ConversationsClient; every other callback is an empty
 * override. When the token has expired or is about to, it launches a coroutine on the
 * initializer's scope. That coroutine fetches a fresh chat token, gets the client through
 * awaitClient, and suspends until updateToken reports back through a ContinuationStatusListener.
 * Only the expired path tells pendingCallbacks when the refresh fails.
 */
package app.chat

import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.User
import com.twilio.util.ErrorInfo
import address.regions.Either
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ClientListenerAdapter(private val initializer: TwilioClientInitializer) : ConversationsClientListener {
    override fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus) {}
    override fun onConversationAdded(conversation: Conversation) {}
    override fun onConversationUpdated(
        conversation: Conversation,
        reason: Conversation.UpdateReason
    ) {}

    override fun onConversationDeleted(conversation: Conversation) {}
    override fun onConversationSynchronizationChange(conversation: Conversation) {}
    override fun onError(errorInfo: ErrorInfo) {}
    override fun onUserUpdated(
        user: User,
        reason: User.UpdateReason
    ) {}

    override fun onUserSubscribed(user: User) {}
    override fun onUserUnsubscribed(user: User) {}
    override fun onConnectionStateChange(state: ConversationsClient.ConnectionState) {}
    /**
     * The callbacks run only if something inside runCatching throws, such as awaitClient exceeding
     * its timeout. A failed token fetch comes back as Left rather than throwing, so it skips the
     * update without notifying anyone.
     */
    override fun onTokenExpired() {
        initializer.scope.launch {
            runCatching {
                val result = initializer.fetchChatToken()
                // A Left result means fetchChatToken caught an error, so token is null and the
                // refresh is silently skipped.
                val token = if (result is Either.Right) result.value else null
                if (token != null) {
                    val client = initializer.awaitClient()
                    // Suspending here means the refresh counts as done only once the listener
                    // resumes the continuation, not when updateToken returns.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        client.updateToken(token, ContinuationStatusListener(continuation))
                    }
                }
            }.onFailure {
                // Notify registered callbacks that the token refresh failed
                initializer.pendingCallbacks.forEach { callback -> callback.invoke() }
            }
        }
    }

    /**
     * Runs the same refresh as onTokenExpired, but any failure is swallowed and pendingCallbacks
     * are not invoked.
     */
    override fun onTokenAboutToExpire() {
        initializer.scope.launch {
            runCatching {
                val result = initializer.fetchChatToken()
                val token = if (result is Either.Right) result.value else null
                if (token != null) {
                    val client = initializer.awaitClient()
                    suspendCancellableCoroutine<Unit> { continuation ->
                        client.updateToken(token, ContinuationStatusListener(continuation))
                    }
                }
            }
        }
    }

    override fun onNewMessageNotification(conversationSid: String, messageSid: String, messageIndex: Long) {}
    override fun onAddedToConversationNotification(conversationSid: String) {}
    override fun onRemovedFromConversationNotification(conversationSid: String) {}
    override fun onNotificationSubscribed() {}
    override fun onNotificationFailed(errorInfo: ErrorInfo) {}
}
