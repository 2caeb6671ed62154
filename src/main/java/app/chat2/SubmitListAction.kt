package app.chat2

import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment
import kotlin.Function1

/**
 * Submits a new list of [ViewTypeProvider] elements to be rendered in the recycler view.
 */
class SubmitListAction(private val fragment: ChatPageFragment) : Function1<List<ViewTypeProvider>, Unit> {
    override fun invoke(list: List<ViewTypeProvider>) {
        // An empty list is ignored, so the previous items stay on screen.
        if (list.isNotEmpty()) {
            val adapter = fragment.adapterLazy.value
            adapter.submitList(list)

            val adapterLen = adapter.currentList.size

            fragment.binding.recyclerView.k0(adapterLen)
        }
    }
}
