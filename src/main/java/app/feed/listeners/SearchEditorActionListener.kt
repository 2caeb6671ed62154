/*
 * Handles only the IME search action: the field's current text goes to the view model's search,
 * and then the field loses focus and the keyboard is hidden.
 */
package app.feed.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.hideKeyboard

/**
 *  Runs the search when the keyboard's search action is triggered.
 */
internal class SearchEditorActionListener(
    private val fragment: SearchFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            with(fragment) {
                viewModel.search(binding.searchEditText.text.toString(), false)
                binding.searchEditText.clearFocus()
                binding.searchEditText.hideKeyboard()
            }
            // Returning true marks the action as consumed; any other action returns false so
            // default handling runs.
            return true
        }
        return false
    }
}
