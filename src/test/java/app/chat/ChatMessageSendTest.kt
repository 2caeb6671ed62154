package app.chat

import address.regions.Either
import android.os.Looper
import app.country.LoginUseCase
import app.profile.EmailLogin
import com.galdatec.hatch.StartHost
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * Chat as the started program runs it: the signed-in customer's chat client starts on the token
 * that the servers' stand-in gives (TwilioClientInitializer through ChatApi), and two messages sent
 * through the chat's ConversationRepository show in the conversation, the customer's own.
 */
@RunWith(StartHost::class)
class ChatMessageSendTest {

    @Test
    fun sentMessagesShowInTheCustomersConversation() = runBlocking {
        val koin = GlobalContext.get()
        val signedIn = koin.get<LoginUseCase>().run(EmailLogin("robin@example.com", "Hatch-2026"))
        assertTrue("$signedIn", signedIn is Either.Right)
        val repository = koin.get<ConversationRepository>()

        val conversation = repository.createConversation()
        repository.sendMessage(conversation.sid, "Is it in stock?", JSONObject())
        repository.sendMessage(conversation.sid, "In size M?", JSONObject())
        shadowOf(Looper.getMainLooper()).idle()

        val shown = MessageRepository.getLastMessages(repository.findConversation(conversation.sid), 100)!!
        assertEquals(listOf("Is it in stock?", "In size M?"), shown.map { it.body })
        assertEquals(setOf(repository.myIdentity2()), shown.map { it.author }.toSet())
        assertEquals(listOf(conversation.sid), repository.getConversations().map { it.sid })
    }
}
