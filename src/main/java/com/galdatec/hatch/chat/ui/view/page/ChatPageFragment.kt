package com.galdatec.hatch.chat.ui.view.page

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.chat.MessageRepository
import app.chat2.BooleanResultHandler
import app.chat2.HideFirstPanelClick
import app.chat2.HideSecondPanelClick
import app.chat2.PrefillInputAction
import app.chat2.ShowReplyPreview
import app.chat2.SubmitListAction
import app.chat2.UpdateLoadingState
import app.store3.ConversationSummary
import app.store3.LinkPreviewModel
import app.ui.OneShotEvent
import chatbinding.FragmentChatPageBinding
import chatmessages.ChatMessageAdapter
import com.galdatec.hatch.R
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.Message
import com.twilio.conversations.extensions.sendMessage
import com.twilio.util.TwilioException
import kotlinx.coroutines.launch

/**
 * The screen of one conversation: its messages, and an input that sends a message to it.
 * [showConversation] hands it the conversation to show.
 */
class ChatPageFragment : Fragment() {

    lateinit var binding: FragmentChatPageBinding

    val adapterLazy: Lazy<ChatMessageAdapter> = lazy { ChatMessageAdapter(LinkClickListener(this)) }

    /** The rows of the conversation, oldest first. */
    val messages = MutableLiveData<List<ConversationSummary>>(emptyList())

    /** True while the messages load or a message is being sent. */
    val isLoading = MutableLiveData(false)

    /** The preview of the link in the message being written, or null. */
    val linkPreview = MutableLiveData<LinkPreviewModel?>(null)

    /** Text to put into the input, once. */
    val prefillEvent = MutableLiveData<OneShotEvent<String>>()

    private var conversation: Conversation? = null
    private var myIdentity = ""

    /** Reloads the messages each time one is added to the conversation. */
    private val messageAddedListener = object : ConversationListener {
        override fun onMessageAdded(message: Message) {
            lifecycleScope.launch { loadMessages() }
        }
    }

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

        messages.observe(viewLifecycleOwner, Observer(SubmitListAction(this)))
        isLoading.observe(viewLifecycleOwner, Observer(UpdateLoadingState(this)))
        linkPreview.observe(viewLifecycleOwner, Observer(ShowReplyPreview(this)))
        prefillEvent.observe(viewLifecycleOwner, Observer(PrefillInputAction(this)))
    }

    override fun onDestroy() {
        conversation?.removeListener(messageAddedListener)
        super.onDestroy()
    }

    /**
     * Shows [conversation], in which the user takes part as [myIdentity], and follows its new
     * messages.
     */
    fun showConversation(conversation: Conversation, myIdentity: String) {
        this.conversation?.removeListener(messageAddedListener)
        this.conversation = conversation
        this.myIdentity = myIdentity
        conversation.addListener(messageAddedListener)
        lifecycleScope.launch { loadMessages() }
    }

    internal suspend fun loadMessages() {
        val conversation = conversation ?: return
        isLoading.value = true
        val loaded = MessageRepository.getLastMessages(conversation, MESSAGE_COUNT)
        isLoading.value = false
        if (loaded != null) {
            // A conversation with no message yet shows who started it, as the conversation's view
            // model seeds its list (StateUpdateHandler) until messages arrive.
            messages.value = if (loaded.isEmpty()) {
                listOf(ConversationSummary.StartingMessage(conversation.friendlyName))
            } else {
                toSummaries(conversation, loaded)
            }
        }
    }

    /**
     * Messages of one sender less than a minute apart form a group: only the first shows the
     * sender and time.
     */
    private fun toSummaries(conversation: Conversation, loaded: List<Message>): List<ConversationSummary> =
        loaded.mapIndexed { index, message ->
            val previous = if (index == 0) null else loaded[index - 1]
            val timestamp = message.dateCreatedAsDate.time
            val grouped = previous != null &&
                previous.author == message.author &&
                timestamp - previous.dateCreatedAsDate.time < ONE_MINUTE_MS
            val text = message.body.orEmpty()
            val linkRanges = LINK_REGEX.findAll(text).map { it.range.first to it.range.last }.toList()
            if (message.author == myIdentity) {
                ConversationSummary.OurMessage(message.sid, text, timestamp, grouped, null, linkRanges)
            } else {
                ConversationSummary.TheirMessage(
                    message.sid,
                    text,
                    message.author,
                    conversation.friendlyName,
                    timestamp,
                    grouped,
                    null,
                    linkRanges
                )
            }
        }

    /**
     * Sends the input's text; the input and the link preview are cleared once it is sent.
     */
    internal fun sendMessage() {
        val conversation = conversation ?: return
        val text = binding.input.text.toString().trim()
        if (text.isEmpty()) return
        isLoading.value = true
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                conversation.sendMessage { setBody(text) }
                binding.input.setText("")
                linkPreview.value = null
            } catch (e: TwilioException) {
                Toast.makeText(requireContext(), R.string.error_snackbar_message, Toast.LENGTH_SHORT).show()
            }
            isLoading.value = false
        }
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

    private companion object {
        const val MESSAGE_COUNT = 100
        const val ONE_MINUTE_MS = 60_000L
        val LINK_REGEX = Regex("(https?://\\S+|www\\.\\S+)")
    }
}
