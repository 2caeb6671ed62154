package app.chat2

import app.store3.ConversationSummary
import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment
import kotlin.Function1

/**
 * Submits a new list of [ConversationSummary] elements to be rendered in the recycler view.
 */
class SubmitListAction(private val fragment: ChatPageFragment) : Function1<List<ConversationSummary>, Unit> {
    override fun invoke(list: List<ConversationSummary>) {
        // An empty list is ignored, so the previous items stay on screen.
        if (list.isNotEmpty()) {
            val adapter = fragment.adapterLazy.value
            adapter.submitList(list)

            val adapterLen = adapter.currentList.size

            fragment.binding.recyclerView.smoothScrollToPosition(adapterLen)
        }
    }
}
