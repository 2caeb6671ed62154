package com.galdatec.hatch.chat.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.chat.TwilioClientInitializer
import app.conversation.InStoreReceiptViewModel
import app.host.HostCallback
import app.store3.ConversationPreview
import chatbinding.ChatInboxBinding
import chatmessages.ChatInboxAdapter
import com.galdatec.hatch.R
import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment
import com.twilio.conversations.extensions.getConversation
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The chat inbox: the favourite store's conversation and the user's other conversations, as its
 * view model ([InStoreReceiptViewModel]) loads them, each opened in a [ChatPageFragment] when
 * selected.
 */
class ChatInboxFragment : Fragment() {

    lateinit var binding: ChatInboxBinding

    val viewModel: InStoreReceiptViewModel by viewModel()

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
            viewModel.myStoreConversation.value?.let { openConversation(it) }
        }
        viewModel.otherConversations.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.myStoreConversation.observe(viewLifecycleOwner, Observer(HostCallback(this, 1)))
        // Again on the way back from a conversation, whose last message has changed.
        viewModel.load()
    }

    /**
     * Shows the selected conversation in a [ChatPageFragment] in place of the inbox; back returns
     * to the inbox.
     */
    private fun openConversation(preview: ConversationPreview) {
        lifecycleScope.launch {
            val (conversation, client) = try {
                val client = get<TwilioClientInitializer>().awaitClient()
                client.getConversation(preview.conversationId) to client
            } catch (e: Exception) {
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
