package app.chat

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.store3.ConversationSummary
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.chat.ui.view.ChatInboxFragment
import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment
import com.galdatec.hatch.feed.presentation.HomeFeedFragment
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.presentation.HomeFragment
import com.galdatec.hatch.presentation.MainFragment
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import com.twilio.conversations.extensions.createConversationsClient
import com.twilio.conversations.extensions.getConversation
import com.twilio.conversations.extensions.join
import com.twilio.conversations.extensions.sendMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowChoreographer

/**
 * Chat as a user does it in the started program: signed in, the home's favourite store card's chat
 * box opens the inbox on the chat client that starts with the servers' stand-in's token
 * (TwilioClientInitializer through ChatApi), which holds the conversation with the user's store,
 * named after it; a tap on it opens it in its ConversationViewModel, and two messages typed and sent
 * there (ConversationSendJob) reach the Twilio stand-in and show in the conversation as the
 * customer's own; an empty one is not sent; back in the inbox, the conversation shows the last one.
 * The store's answer counts as unread on the home's card until the conversation is opened.
 */
@RunWith(StartHost::class)
class ChatMessageSendTest {

    @Test
    fun typedMessagesAreSentAndShowInTheConversation() {
        val host = openSignedIn(R.id.mainFragment, Bundle())
        fun home() = (host.childFragmentManager.primaryNavigationFragment as? MainFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<HomeFragment>()?.firstOrNull()?.navHostFragment?.childFragmentManager?.primaryNavigationFragment as HomeFeedFragment?
        // The card on the screen: the home feed list's banner row.
        fun card(id: Int) = host.view?.findViewById<View>(R.id.collapsingToolBar)?.findViewById<View>(id)
        settleUntil { card(R.id.chatSubtitle) != null }
        fun inbox() = host.childFragmentManager.primaryNavigationFragment as ChatInboxFragment
        fun openConversation(): ChatPageFragment {
            inbox().binding.myFavoriteStoreItem.performClick()
            settle()
            return host.childFragmentManager.primaryNavigationFragment as ChatPageFragment
        }
        card(R.id.chatSubtitle)!!.performClick()
        settleUntil { (host.childFragmentManager.primaryNavigationFragment as? ChatInboxFragment)?.viewModel?.myStoreConversation?.value != null }
        assertEquals("Pine Street", inbox().binding.emptyText.text.toString())

        val page = openConversation()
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
        val conversation = runBlocking { GlobalContext.get().get<ConversationRepository>().getConversations().single() }
        val sent = runBlocking { MessageRepository.getLastMessages(conversation, 100)!! }
        assertEquals(listOf("Is it in stock?", "In size M?"), sent.map { it.body })

        // Back in the inbox (the page's back button), its view model has loaded the conversation
        // again with its last message.
        page.binding.backButton.performClick()
        settle()
        assertEquals("In size M?", inbox().viewModel.myStoreConversation.value!!.lastMessage)

        // Back home, the store's clerk answers (as a participant, through the Twilio stand-in): the
        // home counts it as unread until the conversation is opened.
        host.navController.navigateUp()
        settle()
        // The card's counter shakes without end: frames come only as the clock moves (not as fast as they can).
        ShadowChoreographer.setPaused(true)
        val clerk = runBlocking { createConversationsClient(host.requireContext(), StartHost.server.chatToken("us101")) }
        runBlocking { clerk.getConversation(conversation.sid).run { join(); sendMessage { setBody("Yes, size M is here") } } }
        settle()
        assertEquals(1, home()!!.viewModel.storeState.value!!.unreadCount)
        assertEquals("1", (card(R.id.unread_messages_counter) as TextView).text.toString())
        // The count shows: the store's chat is on (the Realtime Database's stores/101/chat_enabled).
        assertTrue(card(R.id.unread_messages_counter)!!.isShown)
        host.navController.navigate(Uri.parse("galdatec://main/twilioChat"))
        settle()
        openConversation()
        host.navController.navigateUp(); host.navController.navigateUp()
        settle()
        assertEquals(0, home()!!.viewModel.storeState.value!!.unreadCount)
        clerk.shutdown()
    }
}
