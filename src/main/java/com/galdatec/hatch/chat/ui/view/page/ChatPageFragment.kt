package com.galdatec.hatch.chat.ui.view.page

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.conversation.ConversationSendJob
import app.conversation.ConversationViewModel
import app.chat2.BooleanResultHandler
import app.chat2.HideFirstPanelClick
import app.chat2.HideSecondPanelClick
import app.chat2.PrefillInputAction
import app.chat2.ShowReplyPreview
import app.chat2.SubmitListAction
import app.chat2.UpdateLoadingState
import app.store3.ConversationSummary
import app.store3.LinkPreviewModel
import chatbinding.FragmentChatPageBinding
import chatmessages.ChatMessageAdapter
import com.galdatec.hatch.R
import com.twilio.conversations.Conversation
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * The screen of one conversation: its messages, and an input that sends a message to it.
 * [showConversation] hands it the conversation to show.
 */
class ChatPageFragment : Fragment() {

    lateinit var binding: FragmentChatPageBinding

    val adapterLazy: Lazy<ChatMessageAdapter> = lazy { ChatMessageAdapter(LinkClickListener(this)) }

    /** The conversation's view model, built by Koin for the conversation [showConversation] hands over. */
    lateinit var viewModel: ConversationViewModel

    /** The rows of the conversation, oldest first. */
    val messages: LiveData<List<ConversationSummary>> get() = viewModel.messages

    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), BooleanResultHandler())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapterLazy.value
        // The back button of the conversation's data binding (ChatBinding): back to the screen before.
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.firstPanel.panelText.setText(R.string.chat_store_not_working_text)
        binding.firstPanel.closeButton.setOnClickListener(HideFirstPanelClick(this))
        binding.secondPanel.panelText.setText(R.string.chat_enable_notifications_text)
        binding.secondPanel.closeButton.setOnClickListener(HideSecondPanelClick(this))
        // Notifications are asked for only where they are a runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        ) {
            binding.secondPanel.root.visibility = View.VISIBLE
            binding.secondPanel.root.setOnClickListener {
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        binding.sendButton.setOnClickListener { sendMessage() }
        // Opened through ConversationDestination (a product's contact button, the wishlist's share):
        // the chat with the user's store, with the product's link or the wishlist's in its input.
        val arguments = arguments?.takeIf { it.containsKey("conversationSid") } ?: return
        val link = arguments.getString("productLinkPreviewUrlParam")
        observe(ConversationViewModel.Params(
            arguments.getString("conversationSid").orEmpty(),
            link?.let { LinkPreviewModel(arguments.getString("productLinkPreviewTitleParam").orEmpty(), it, arguments.getString("productLinkPreviewImageUrlParam").orEmpty()) },
            arguments.getString("productAskAboutMessageParam"),
            arguments.getBoolean("productSendImmediatelyMessageParam"),
            arguments.getString("productWishlistUrlParam")
        ))
    }

    /**
     * Shows [conversation]: its view model loads and follows its messages, and sends what is typed.
     */
    fun showConversation(conversation: Conversation, myIdentity: String) {
        observe(ConversationViewModel.Params(conversation.sid, null, null, false, null))
    }

    private fun observe(params: ConversationViewModel.Params) {
        viewModel = getViewModel { parametersOf(params) }
        viewModel.messages.observe(viewLifecycleOwner, Observer(SubmitListAction(this)))
        viewModel.isLoading.observe(viewLifecycleOwner, Observer(UpdateLoadingState(this)))
        viewModel.linkPreview.observe(viewLifecycleOwner, Observer(ShowReplyPreview(this)))
        viewModel.snackbarMessage.observe(viewLifecycleOwner, Observer(PrefillInputAction(this)))
    }

    /**
     * Sends the input's text through the view model; the input and the link preview are cleared.
     */
    internal fun sendMessage() {
        if (!::viewModel.isInitialized) return
        val text = binding.input.text.toString().trim()
        if (text.isEmpty()) return
        val ranges = ConversationViewModel.findLinks(text)?.map { it.range.first to it.range.last } ?: emptyList()
        val preview = viewModel.linkPreview.value
        viewModel.isLoading.value = true
        binding.input.setText("")
        viewModel.linkPreview.value = null
        viewModel.viewModelScope.launch { ConversationSendJob(viewModel, text, preview, ranges).invoke() }
    }

    /**
     * Opens a link of a message, or the page of its link preview.
     */
    class LinkClickListener(private val fragment: ChatPageFragment) : (String) -> Unit {
        override fun invoke(link: String) {
            // Links found as "www." have no scheme, which a VIEW intent needs.
            val url = if (link.startsWith("http://") || link.startsWith("https://")) link else "https://$link"
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

}
