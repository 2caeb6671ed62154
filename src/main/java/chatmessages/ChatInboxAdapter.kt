/*
 * Displays conversation previews in a RecyclerView. Lists given to the ListAdapter are diffed with
 * InboxDiffCallback, which matches rows by conversationId and redraws a row when the two previews
 * are not equal. Each row is inflated from InboxItemBinding and filled by InboxViewHolder.bind.
 * That shows the name, the last message, the update time formatted with a string-resource pattern
 * and an unread marker, and hands clicks to InboxItemClickListener with the row's own preview.
 */
package chatmessages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galdatec.hatch.R
import com.galdatec.hatch.chat.ui.view.ChatInboxFragment
import databinding.InboxItemBinding
import formatting.formatWithPattern
import app.store3.ConversationPreview

class ChatInboxAdapter(
    private val itemSelectedListener: ChatInboxFragment.ItemSelectedListener
) : ListAdapter<ConversationPreview, RecyclerView.ViewHolder>(InboxDiffCallback()) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates InboxViewHolder; any other holder
        // type would throw ClassCastException here.
        val inboxHolder = holder as InboxViewHolder
        val inboxItem = currentList[position]
        inboxHolder.bind(itemSelectedListener, inboxItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        InboxViewHolder(
            InboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    class InboxViewHolder(
        val binding: InboxItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            onItemSelected: ChatInboxFragment.ItemSelectedListener,
            item: ConversationPreview
        ) {
            binding.apply {
                title.text = item.conversationName
                lastMessage.text = item.lastMessage

                timeText.text = formatWithPattern(
                    item.timeUpdated,
                    root.context.getString(R.string.short_time_format)
                )

                // INVISIBLE rather than GONE keeps the counter's space in the layout whether or
                // not there are unread messages.
                unreadMessagesCounter.visibility =
                    if (!item.hasUnreadMessages) View.INVISIBLE
                    else View.VISIBLE

                // A new listener is set on every bind, so a recycled row never keeps the preview
                // it showed before.
                root.setOnClickListener(InboxItemClickListener(onItemSelected, item))
            }
        }
    }

    class InboxDiffCallback : DiffUtil.ItemCallback<ConversationPreview>() {
        override fun areContentsTheSame(
            oldItem: ConversationPreview,
            newItem: ConversationPreview
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: ConversationPreview,
            newItem: ConversationPreview
        ): Boolean = oldItem.conversationId == newItem.conversationId
    }
}
