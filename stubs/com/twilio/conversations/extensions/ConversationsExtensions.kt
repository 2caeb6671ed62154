// Stands for the Kotlin suspend extensions (com.twilio.conversations.extensions) of the Twilio
// Conversations SDK (not served here): each call's callback made into a suspend function that
// returns the result or throws TwilioException.
package com.twilio.conversations.extensions

import android.content.Context
import com.twilio.conversations.Attributes
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
import com.twilio.conversations.StatusListener
import com.twilio.conversations.User
import com.twilio.conversations.Users
import com.twilio.util.ErrorInfo
import com.twilio.util.TwilioException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private suspend fun <T> awaitCallback(call: (CallbackListener<T>) -> Unit): T = suspendCancellableCoroutine { continuation ->
    call(object : CallbackListener<T> {
        override fun onSuccess(result: T) = continuation.resume(result)
        override fun onError(errorInfo: ErrorInfo) = continuation.resumeWithException(TwilioException(errorInfo))
    })
}

private suspend fun awaitStatus(call: (StatusListener) -> Unit): Unit = suspendCancellableCoroutine { continuation ->
    call(object : StatusListener {
        override fun onSuccess() = continuation.resume(Unit)
        override fun onError(errorInfo: ErrorInfo) = continuation.resumeWithException(TwilioException(errorInfo))
    })
}

suspend fun createConversationsClient(
    context: Context,
    token: String,
    properties: ConversationsClient.Properties = ConversationsClient.Properties.newBuilder().createProperties(),
): ConversationsClient = awaitCallback { ConversationsClient.create(context, token, properties, it) }

suspend fun ConversationsClient.updateToken(token: String): Unit = awaitStatus { updateToken(token, it) }

suspend fun ConversationsClient.registerFCMToken(token: ConversationsClient.FCMToken): Unit =
    awaitStatus { registerFCMToken(token, it) }

suspend fun ConversationsClient.getConversation(sidOrUniqueName: String): Conversation =
    awaitCallback { getConversation(sidOrUniqueName, it) }

suspend fun ConversationsClient.createConversation(friendlyName: String): Conversation =
    awaitCallback { createConversation(friendlyName, it) }

suspend fun Conversation.join(): Unit = awaitStatus { join(it) }

suspend fun Conversation.setAttributes(attributes: Attributes): Unit = awaitStatus { setAttributes(attributes, it) }

suspend fun Conversation.getLastMessages(count: Int): List<Message> = awaitCallback { getLastMessages(count, it) }

suspend fun Conversation.sendMessage(block: Conversation.MessageBuilder.() -> Unit): Message =
    awaitCallback { prepareMessage().apply(block).buildAndSend(it) }

suspend fun Conversation.getUnreadMessagesCount(): Long? = awaitCallback { getUnreadMessagesCount(it) }

suspend fun Conversation.setAllMessagesRead(): Long = awaitCallback { setAllMessagesRead(it) }

suspend fun Users.getAndSubscribeUser(identity: String): User = awaitCallback { getAndSubscribeUser(identity, it) }
