/*
 * Flags a ViewStateHolder whenever the watched text changes, by storing true under the
 * text_changed key.
 */
package app.text

import android.text.Editable
import android.text.TextWatcher
import app.state.ViewStateHolder

class TextChangeWatcher(private val store: ViewStateHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Runs on every edit, rewriting the same flag each time.
        store.addProperty(true, "text_changed")
    }

    override fun afterTextChanged(s: Editable) {}
}
