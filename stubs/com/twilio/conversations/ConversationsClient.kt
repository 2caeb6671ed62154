// Stands for com.twilio.conversations.ConversationsClient of the Twilio Conversations SDK (not
// served here). The Twilio service cannot be had here: the client is made from an access token
// (a JWT whose grants name the identity and whose exp is its expiry), checks that token, and works
// on the conversations that the in-memory stand-in service (internal.ConversationsService) keeps.
// Listeners hear about it on the thread that created the client.
package com.twilio.conversations

import android.content.Context
import com.twilio.conversations.internal.AccessToken
import com.twilio.conversations.internal.ConversationRecord
import com.twilio.conversations.internal.ConversationsService
import com.twilio.util.ErrorInfo
import com.twilio.util.ErrorReason
import com.twilio.util.TwilioException
import com.twilio.util.currentThreadDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class ConversationsClient private constructor(
    private var token: AccessToken,
    val properties: Properties,
) {
    private val scope = CoroutineScope(currentThreadDispatcher() + SupervisorJob())
    private val listeners = CopyOnWriteArrayList<ConversationsClientListener>()
    private val views = HashMap<String, Conversation>()
    private var expiryJob: Job? = null
    @Volatile private var tokenExpired = false
    @Volatile private var shutdown = false

    val myIdentity: String get() = token.identity
    val users: Users = Users(this)

    var connectionState: ConnectionState = ConnectionState.CONNECTING
        private set

    /** The conversations this client's user takes part in. */
    val myConversations: List<Conversation>
        get() = ConversationsService.recordsOf(myIdentity).map(::viewOf)

    fun addListener(listener: ConversationsClientListener) { listeners.add(listener) }
    fun removeListener(listener: ConversationsClientListener) { listeners.remove(listener) }
    fun removeAllListeners() { listeners.clear() }

    /** Takes a fresh token of the same identity; the expiry events then follow the new one. */
    fun updateToken(token: String, listener: StatusListener) {
        if (shutdown) return listener.onError(shutdownError())
        val newToken = try {
            AccessToken.parse(token)
        } catch (e: TwilioException) {
            return listener.onError(e.errorInfo)
        }
        if (newToken.identity != myIdentity) {
            return listener.onError(ErrorInfo(ErrorReason.TokenInvalid, 401, 20101, "Token identity differs from the client's"))
        }
        this.token = newToken
        tokenExpired = false
        connect()
        listener.onSuccess()
    }

    fun getConversation(sidOrUniqueName: String, listener: CallbackListener<Conversation>) {
        val error = unusable()
        if (error != null) return listener.onError(error)
        val record = ConversationsService.find(sidOrUniqueName)
            ?: return listener.onError(ErrorInfo(ErrorReason.NotFound, 404, 50350, "Conversation $sidOrUniqueName not found"))
        listener.onSuccess(viewOf(record))
    }

    /** A new conversation, made by this client's user, who is not yet a participant (see Conversation.join). */
    fun createConversation(friendlyName: String, listener: CallbackListener<Conversation>) {
        val error = unusable()
        if (error != null) return listener.onError(error)
        listener.onSuccess(viewOf(ConversationsService.create(friendlyName, myIdentity)))
    }

    /**
     * Registers the device's FCM token for the push notifications of this user's conversations:
     * the service keeps it against the user's identity.
     */
    fun registerFCMToken(token: FCMToken, listener: StatusListener) {
        val error = unusable()
        if (error != null) return listener.onError(error)
        ConversationsService.registerFcmToken(myIdentity, token.token)
        listener.onSuccess()
        notifyListeners { it.onNotificationSubscribed() }
    }

    fun shutdown() {
        shutdown = true
        connectionState = ConnectionState.DISCONNECTED
        ConversationsService.unregister(this)
        scope.cancel()
    }

    /** Why calls cannot be made now, or null when they can. */
    internal fun unusable(): ErrorInfo? = when {
        shutdown -> shutdownError()
        tokenExpired -> ErrorInfo(ErrorReason.TokenExpired, 401, 20104, "Access token expired")
        else -> null
    }

    internal fun viewOf(record: ConversationRecord): Conversation = synchronized(views) {
        views.getOrPut(record.sid) { Conversation(this, record) }
    }

    internal fun viewIfAny(sid: String): Conversation? = synchronized(views) { views[sid] }

    internal fun isSubscribedTo(identity: String): Boolean =
        identity == myIdentity || synchronized(users.subscribed) { identity in users.subscribed }

    internal fun post(block: () -> Unit) {
        scope.launch { block() }
    }

    internal fun notifyListeners(event: (ConversationsClientListener) -> Unit) {
        post { listeners.forEach(event) }
    }

    private fun shutdownError() = ErrorInfo(ErrorReason.ClientShutdown, 0, 0, "Client is shut down")

    /** Reports the connection and synchronization, then warns 3 minutes before the token expires and when it has. */
    private fun connect() {
        connectionState = ConnectionState.CONNECTED
        notifyListeners { it.onConnectionStateChange(ConnectionState.CONNECTED) }
        expiryJob?.cancel()
        val expiresAt = token.expiresAt
        expiryJob = scope.launch {
            delay(expiresAt - ABOUT_TO_EXPIRE_MS - System.currentTimeMillis())
            listeners.forEach { it.onTokenAboutToExpire() }
            delay(expiresAt - System.currentTimeMillis())
            tokenExpired = true
            listeners.forEach { it.onTokenExpired() }
        }
    }

    class Properties private constructor(val commandTimeout: Int) {
        class Builder internal constructor() {
            private var commandTimeout = 10_000

            /** Time limit of each call to the service, in milliseconds. */
            fun setCommandTimeout(commandTimeout: Int): Builder = apply { this.commandTimeout = commandTimeout }

            fun createProperties(): Properties = Properties(commandTimeout)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    /** A device's Firebase Cloud Messaging registration token. */
    class FCMToken(val token: String)

    enum class SynchronizationStatus { STARTED, CONVERSATIONS_COMPLETED, COMPLETED, FAILED }

    enum class ConnectionState { CONNECTING, CONNECTED, DISCONNECTED, DENIED, ERROR, FATAL_ERROR }

    companion object {
        private const val ABOUT_TO_EXPIRE_MS = 3 * 60 * 1000L

        /**
         * Makes a client from an access token. A blank, unreadable or expired token gives
         * listener.onError and no client.
         */
        @JvmStatic
        fun create(
            context: Context,
            token: String,
            properties: Properties,
            listener: CallbackListener<ConversationsClient>,
        ) {
            val accessToken = try {
                AccessToken.parse(token)
            } catch (e: TwilioException) {
                return listener.onError(e.errorInfo)
            }
            val client = ConversationsClient(accessToken, properties)
            ConversationsService.register(client)
            client.connect()
            client.notifyListeners {
                it.onClientSynchronization(SynchronizationStatus.STARTED)
                it.onClientSynchronization(SynchronizationStatus.CONVERSATIONS_COMPLETED)
                it.onClientSynchronization(SynchronizationStatus.COMPLETED)
            }
            listener.onSuccess(client)
        }
    }
}
