/*
 * Handles two unrelated observed values, chosen by the constructor's type. Type 0 treats the owner
 * as a search fragment and shows a long snackbar confirming that a favorite was added, with an
 * action that leads to favorites. Any other type treats the owner as a conversation view model and
 * resets its pending state after an Either result. Owner and value are cast without checks, so a
 * mismatched pairing throws.
 */
package app.feed.listeners

import address.regions.Either
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.conversation.ConversationViewModel
import app.ui.OneShotEvent
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.galdatec.hatch.R

internal class SnackbarOrResetHandler(
    private val owner: Any,
    private val type: Int,
) : (Any) -> Unit {
    override fun invoke(obj0: Any) {
        when (type) {
            0 -> {
                val result = (obj0 as OneShotEvent<Unit>).getContentIfNotHandled()
                if (result != null) {
                    val fragment = owner as SearchFragment
                    val currentView = fragment.binding.root
                    val string = fragment.resources.getString(R.string.favorites_added_snackbar)
                    val make = Snackbar.make(currentView, string, Snackbar.LENGTH_LONG)
                    make.setAction(
                        fragment.resources.getString(R.string.favorites_go_to_favorites),
                        FavoritesClickListener(fragment),
                    )
                    val resourceColor = ContextCompat.getColor(fragment.requireContext(), R.color.success)
                    // The action text is reached through the snackbar view's first child, which
                    // must be a SnackbarContentLayout for the cast to succeed; it is tinted with
                    // the success color before show.
                    val actionTextView = ((make.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
                    actionTextView.setTextColor(resourceColor)
                    make.show()
                }
            }
            else -> {
                val unit = obj0 as Either<*, *>
                val conversationViewModel = owner as ConversationViewModel
                // Loading is cleared before any error is shown. The pending action and items are
                // then reset and the view model is marked finished, whether the result was Left or
                // Right.
                conversationViewModel.isLoading.value = false
                if (unit is Either.Left<*>) {
                    conversationViewModel.showError()
                }
                conversationViewModel.pendingAction.value = null
                conversationViewModel.pendingItems.clear()
                conversationViewModel.isFinished = true
            }
        }
    }
}
