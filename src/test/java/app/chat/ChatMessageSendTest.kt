package app.chat

import android.os.Looper
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
import com.twilio.conversations.extensions.createConversation
import com.twilio.conversations.extensions.createConversationsClient
import com.twilio.conversations.extensions.getUnreadMessagesCount
import com.twilio.conversations.extensions.join
import com.twilio.conversations.extensions.sendMessage
import com.twilio.conversations.extensions.setAllMessagesRead
import com.twilio.util.ErrorReason
import com.twilio.util.TwilioException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatMessageSendTest {

    /** An access token (JWT) for the identity, expiring in the given seconds; the signature is not checked. */
    private fun token(identity: String, expiresIn: Long): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val exp = System.currentTimeMillis() / 1000 + expiresIn
        return encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." +
            encoder.encodeToString("""{"grants":{"identity":"$identity"},"exp":$exp}""".toByteArray()) + ".sig"
    }

    @Test
    fun sentMessageReachesItsConversationAndTheListener() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val props = ConversationsClient.Properties.newBuilder().setCommandTimeout(15_000).createProperties()
        val client = createConversationsClient(context, token("shopper", 3600), props)
        val conversation = client.createConversation("Store chat")
        conversation.join()
        val heard = ArrayList<Message>()
        conversation.addListener(object : ConversationListener {
            override fun onMessageAdded(message: Message) { heard.add(message) }
        })
        // The client's listeners take a fresh token through the app's ContinuationStatusListener.
        suspendCancellableCoroutine<Unit> { client.updateToken(token("shopper", 7200), ContinuationStatusListener(it)) }

        val sent = conversation.sendMessage { setBody("Is it in stock?") }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(sent.sid), MessageRepository.getLastMessages(conversation, 999)!!.map { it.sid })
        assertEquals("shopper", sent.participant.identity)
        assertEquals(listOf("Is it in stock?"), heard.map { it.body })
        assertEquals(listOf(conversation.sid), client.myConversations.map { it.sid })
        assertEquals(0L, conversation.setAllMessagesRead())
        assertEquals(0L, conversation.getUnreadMessagesCount())

        for (bad in listOf("", token("shopper", -60))) {
            try {
                createConversationsClient(context, bad, props)
                fail("a client was made from a blank or expired token")
            } catch (e: TwilioException) {
                assertEquals(if (bad.isEmpty()) ErrorReason.TokenInvalid else ErrorReason.TokenExpired, e.errorInfo.reason)
            }
        }
    }
}
