package com.galdatec.hatch.chat.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.chat.ConversationRepository
import app.chat.MessageRepository
import app.chat.TwilioClientInitializer
import app.host.HostCallback
import app.store3.ConversationPreview
import chatbinding.ChatInboxBinding
import chatmessages.ChatInboxAdapter
import com.galdatec.hatch.R
import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.extensions.getConversation
import com.twilio.conversations.extensions.getUnreadMessagesCount
import com.twilio.util.TwilioException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * The chat inbox: the favourite store's conversation and the user's other conversations, each
 * opened in a [ChatPageFragment] when selected. [showConversations] hands it the client whose
 * conversations it lists.
 */
class ChatInboxFragment : Fragment() {

    lateinit var binding: ChatInboxBinding

    /** A preview of each of the user's conversations. */
    val conversations = MutableLiveData<List<ConversationPreview>>(emptyList())

    /**
     * The favourite store's conversation, shown above the list; null when the user has none, which
     * shows the back button instead.
     */
    val myStoreConversation = MutableLiveData<ConversationPreview?>(null)

    private var client: ConversationsClient? = null

    private val adapter = ChatInboxAdapter(ItemSelectedListener { openConversation(it) })

    /** Told which conversation the user picked in the inbox. */
    fun interface ItemSelectedListener {
        fun onItemSelected(conversation: ConversationPreview)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChatInboxBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.backButton.root.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.myFavoriteStoreItem.setOnClickListener {
            myStoreConversation.value?.let { openConversation(it) }
        }
        conversations.observe(viewLifecycleOwner) { adapter.submitList(it) }
        myStoreConversation.observe(viewLifecycleOwner, Observer(HostCallback(this, 1)))
        // The chat client started with the token of the servers (ChatApi); a user with no
        // conversation yet gets one to write in.
        viewLifecycleOwner.lifecycleScope.launch {
            val client = runCatching { get<TwilioClientInitializer>().awaitClient() }.getOrNull() ?: return@launch
            if (client.myConversations.isEmpty()) runCatching { get<ConversationRepository>().createConversation() }
            showConversations(client)
        }
    }

    /**
     * Lists the conversations of [client], in the order the client gives them.
     */
    fun showConversations(client: ConversationsClient) {
        this.client = client
        lifecycleScope.launch {
            conversations.value = client.myConversations.map { preview(it) }
        }
    }

    /**
     * The last message and its time, when there is one; a conversation whose unread count is not
     * known yet counts as read.
     */
    private suspend fun preview(conversation: Conversation): ConversationPreview {
        val lastMessage = MessageRepository.getLastMessages(conversation, 1)?.lastOrNull()
        val unread = try {
            conversation.getUnreadMessagesCount()
        } catch (e: TwilioException) {
            null
        }
        return ConversationPreview(
            conversation.friendlyName,
            lastMessage?.body.orEmpty(),
            lastMessage?.dateCreatedAsDate?.time ?: 0L,
            conversation.sid,
            (unread ?: 0L) > 0L
        )
    }

    /**
     * Shows the selected conversation in a [ChatPageFragment] in place of the inbox; back returns
     * to the inbox.
     */
    private fun openConversation(preview: ConversationPreview) {
        val client = client ?: return
        lifecycleScope.launch {
            val conversation = try {
                client.getConversation(preview.conversationId)
            } catch (e: TwilioException) {
                return@launch
            }
            // The navigation graph's page (the nav host's fragments are the navigator's alone).
            findNavController().navigate(R.id.chatPageFragment)
            parentFragmentManager.executePendingTransactions()
            (parentFragmentManager.primaryNavigationFragment as? ChatPageFragment)
                ?.showConversation(conversation, client.myIdentity)
        }
    }
}
