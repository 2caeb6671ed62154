/*
 * Binds the four kinds of chat list rows: our messages, their messages, the conversation-start
 * notice and the closed notice. Each nested holder owns one view binding, and its bind fills that
 * binding only when the ConversationSummary subtype matches its own. Message text is trimmed, and
 * when link ranges exist it is turned into clickable spans. Our messages can also show a
 * link-preview card loaded with Glide. Their messages show a sender header unless hideHeader is
 * set.
 */
package chatmessages

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galdatec.hatch.R
import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment
import chatbinding.OurChatMessageListItemBinding
import chatbinding.TheirChatMessageListItemBinding
import databinding.ClosedMessageBinding
import databinding.StartingMessageBinding
import formatting.formatShortTime
import formatting.formatWithPattern
import app.store3.ConversationSummary

/**
 * Base view holder for the chat message list; each subclass binds one message type
 * and ignores items of other types.
 */
abstract class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(viewData: ConversationSummary)

    data class OurMessage(
        val binding: OurChatMessageListItemBinding,
        val onWebLinkClick: ChatPageFragment.LinkClickListener
    ) :
        MessageViewHolder(binding.root) {
        override fun bind(viewData: ConversationSummary) {
            if (viewData is ConversationSummary.OurMessage) {
                // Visibility is always set, but the time text is written only when the time is
                // shown, so a hidden time view keeps whatever a recycled row last held.
                binding.time.isVisible = !viewData.timeHidden

                // trimIndent drops the common indent and blank first or last lines, then trim
                // removes what is left at the ends; for example "  hi\n  there " becomes
                // "hi\nthere".
                val text = viewData.text.trimIndent().trim()
                val linkRanges = viewData.linkRanges

                if (linkRanges.isNotEmpty()) {
                    val spannable = text.linkify(
                        onWebLinkClick,
                        linkRanges
                    )
                    binding.previewTitle.run {
                        // LinkMovementMethod lets clickable spans in the text receive taps; the
                        // SPANNABLE buffer type keeps the text as a Spannable.
                        movementMethod = LinkMovementMethod.getInstance()
                        setText(spannable, TextView.BufferType.SPANNABLE)
                    }
                } else {
                    binding.previewTitle.text = text
                }

                if (!viewData.timeHidden) {
                    binding.time.text = formatShortTime(viewData.timestamp)
                }

                // The frame is hidden when there is no preview, and the preview views are refilled
                // only when one exists.
                binding.contentFrame.isGone = viewData.linkPreview == null
                viewData.linkPreview?.let { preview ->
                    binding.linkPreview.apply {
                        subtitle.text = preview.title
                        title.text = preview.url
                        // Glide.with(root) ties the request to that view's lifecycle, and
                        // into(image) replaces any earlier load on the recycled ImageView.
                        Glide.with(binding.root)
                            .load(preview.imageUrl)
                            .into(image)
                        closeButton.isGone = true
                        root.setOnClickListener(LinkPreviewClickListener(this@OurMessage, preview))
                    }
                }
            }
        }
    }

    data class TheirMessage(
        val binding: TheirChatMessageListItemBinding,
        val onWebLinkClick: ChatPageFragment.LinkClickListener
    ) :
        MessageViewHolder(binding.root) {
        override fun bind(viewData: ConversationSummary) {
            if (viewData is ConversationSummary.TheirMessage) {
                binding.nameTimeGroup.isGone = viewData.hideHeader
                // The header group is GONE but the avatar only INVISIBLE, so the avatar's space
                // stays reserved when the header is hidden.
                binding.avatar.isInvisible = viewData.hideHeader

                val text = viewData.text.trimIndent().trim()
                val linkRanges = viewData.linkRanges

                if (linkRanges.isNotEmpty()) {
                    val spannable = text.linkify(
                        onWebLinkClick,
                        linkRanges
                    )
                    binding.titleText.run {
                        movementMethod = LinkMovementMethod.getInstance()
                        setText(spannable, TextView.BufferType.SPANNABLE)
                    }
                } else {
                    binding.titleText.text = text
                }

                // Sender name and time are written only when the header shows; a hidden header's
                // views are not updated.
                if (!viewData.hideHeader) {
                    binding.subtitleText.text = binding.root.context.getString(
                        R.string.message_responder,
                        viewData.senderName
                    )
                    binding.actionText.text = formatShortTime(viewData.timestamp)
                }
            }
        }
    }

    data class StartingMessage(val binding: StartingMessageBinding) :
        MessageViewHolder(binding.root) {
        override fun bind(viewData: ConversationSummary) {
            if (viewData is ConversationSummary.StartingMessage) {
                // The sender name fills the placeholder of starting_message_text.
                binding.messageText.text = binding.messageText.context.getString(
                    R.string.starting_message_text,
                    viewData.senderName
                )
            }
        }
    }

    data class ClosedMessage(val binding: ClosedMessageBinding) :
        MessageViewHolder(binding.root) {
        override fun bind(viewData: ConversationSummary) {
            if (viewData is ConversationSummary.ClosedMessage) {
                val pattern = binding.root.context.getString(R.string.short_time_format)
                binding.messageText.text = binding.root.context.getString(
                    R.string.chat_closed_subtitle,
                    formatWithPattern(0L, pattern)
                )
            }
        }
    }
}
