package app.filter

import android.view.View
import app.ui.hideKeyboard

class SearchFocusClickListener(private val holder: ContentViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Drop focus from both price inputs and hide the keyboard
        if (holder.binding.minInput.hasFocus()) holder.binding.minInput.clearFocus()
        if (holder.binding.maxInput.hasFocus()) holder.binding.maxInput.clearFocus()
        // The keyboard is hidden on every click, even when neither input had focus.
        hideKeyboard(holder.binding.root)
    }
}
