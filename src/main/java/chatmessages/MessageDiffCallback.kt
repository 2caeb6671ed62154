/*
 * Lets DiffUtil match chat messages by messageId() and treat a matched pair as unchanged only when
 * the two summaries are equal.
 */
package chatmessages

import androidx.recyclerview.widget.DiffUtil
import app.store3.ConversationSummary

/**
 * DiffUtil callback for the message list.
 */
class MessageDiffCallback : DiffUtil.ItemCallback<ConversationSummary>() {
    override fun areContentsTheSame(
        oldItem: ConversationSummary,
        newItem: ConversationSummary
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: ConversationSummary,
        newItem: ConversationSummary
    ): Boolean = oldItem.messageId() == newItem.messageId()
}
