package chatmessages

import android.view.View
import app.store3.ConversationPreview
import com.galdatec.hatch.chat.ui.view.ChatInboxFragment

/**
 * Reports a click on an inbox row as the selection of the conversation the row was bound to.
 */
class InboxItemClickListener(
    private val listener: ChatInboxFragment.ItemSelectedListener,
    private val item: ConversationPreview
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onItemSelected(item)
    }
}
