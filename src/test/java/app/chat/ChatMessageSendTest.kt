package app.chat

import address.regions.Either
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import app.country.LoginUseCase
import app.profile.EmailLogin
import app.store3.ConversationSummary
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.chat.ui.view.ChatInboxFragment
import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment
import com.galdatec.hatch.launchApp
import com.galdatec.hatch.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * Chat as a user does it in the started program: signed in, galdatec://main/twilioChat opens the
 * inbox on the chat client that starts with the servers' stand-in's token (TwilioClientInitializer
 * through ChatApi); a tap on the conversation opens it in its ConversationViewModel, and two messages
 * typed and sent there (ConversationSendJob) reach the Twilio stand-in and show in the conversation as
 * the customer's own; an empty one is not sent; back in the inbox, the conversation shows the last one.
 */
@RunWith(StartHost::class)
class ChatMessageSendTest {

    @Test
    fun typedMessagesAreSentAndShowInTheConversation() {
        val activity = launchApp()
        settle()
        val koin = GlobalContext.get()
        val signedIn = runBlocking { koin.get<LoginUseCase>().run(EmailLogin("robin@example.com", "Hatch-2026")) }
        assertTrue("$signedIn", signedIn is Either.Right)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(Uri.parse("galdatec://main/twilioChat"))
        settle()

        val inbox = host.childFragmentManager.primaryNavigationFragment as ChatInboxFragment
        val rows = inbox.binding.recyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0)!!.performClick()
        settle()

        val page = host.childFragmentManager.primaryNavigationFragment as ChatPageFragment
        assertTrue(page.messages.value!!.isEmpty())
        fun send(text: String) {
            page.binding.input.setText(text)
            page.binding.sendButton.performClick()
            settle()
        }
        send("Is it in stock?")
        send("   ")
        send("In size M?")

        assertEquals(listOf("Is it in stock?", "In size M?"), page.messages.value!!.map { (it as ConversationSummary.OurMessage).text })
        val repository = koin.get<ConversationRepository>()
        val sent = runBlocking {
            MessageRepository.getLastMessages(repository.getConversations().single(), 100)!!
        }
        assertEquals(listOf("Is it in stock?", "In size M?"), sent.map { it.body })

        // Back in the inbox, its view model has loaded the conversation again with its last message.
        host.navController.navigateUp()
        settle()
        val inboxAgain = host.childFragmentManager.primaryNavigationFragment as ChatInboxFragment
        assertEquals("In size M?", inboxAgain.viewModel.otherConversations.value!!.single().lastMessage)
    }
}
