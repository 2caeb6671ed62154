/*
 * Displays a list of ConversationSummary items in a RecyclerView and picks one of four holder
 * kinds from each item's type. ListAdapter compares new lists with MessageDiffCallback.
 * getItemViewType reports the type's ordinal, onCreateViewHolder maps that ordinal back to the
 * enum to inflate the matching binding, and onBindViewHolder hands the item to the holder. Only
 * the holders for our messages and their messages receive the link listener.
 */
package chatmessages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.store3.ConversationSummary
import chatbinding.OurChatMessageListItemBinding
import chatbinding.TheirChatMessageListItemBinding
import databinding.ClosedMessageBinding
import databinding.StartingMessageBinding
import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment

class ChatMessageAdapter(private val listener: ChatPageFragment.LinkClickListener) :
    ListAdapter<ConversationSummary, RecyclerView.ViewHolder>(MessageDiffCallback()) {

    /**
     * Returns the enum ordinal, which onCreateViewHolder turns back into a ViewType through
     * values()[viewType], so both ends depend on the same enum order.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageViewHolder).bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ConversationSummary.ViewType.values()[viewType]) {
            ConversationSummary.ViewType.OUR_MESSAGE -> MessageViewHolder.OurMessage(
                OurChatMessageListItemBinding.inflate(inflater, parent, false), listener
            )
            ConversationSummary.ViewType.THEIR_MESSAGE -> MessageViewHolder.TheirMessage(
                TheirChatMessageListItemBinding.inflate(inflater, parent, false), listener
            )
            ConversationSummary.ViewType.CLOSED_MESSAGE -> MessageViewHolder.ClosedMessage(
                ClosedMessageBinding.inflate(inflater, parent, false)
            )
            ConversationSummary.ViewType.STARTING_MESSAGE -> MessageViewHolder.StartingMessage(
                StartingMessageBinding.inflate(inflater, parent, false)
            )
        }
    }
}
