package app.chat2

import android.view.View
import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment
import kotlin.Function1

/**
 * When rendering a loading state, the user is exposed to a placeholder view to tell them that
 * something is going on.
 */
class UpdateLoadingState(private val fragment: ChatPageFragment) : Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        // Both views change together, so the indicator and the send button never show at once.
        fragment.binding.inputLoading.visibility = if (loading) View.VISIBLE else View.GONE

        // while loading, the send button is hidden but keeps its space in the layout.
        fragment.binding.sendButton.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }
}
