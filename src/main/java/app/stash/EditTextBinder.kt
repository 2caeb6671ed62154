/*
 * Bridges an EditText's text changes into a coroutine producer channel, sending each new text and
 * removing the listener once the channel closes.
 */
package app.stash

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.gms.common.internal.Preconditions
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class EditTextBinder(
    private val editText: EditText,
) {
    suspend fun bind(value: ProducerScope<CharSequence?>) {
        Preconditions.checkMainThread("Must be called on the main application thread")
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // trySend never suspends, so text is dropped if the channel cannot accept it. The
                // text already present at bind time is never sent.
                value.trySend(sequence)
            }
            override fun afterTextChanged(editable: Editable?) = Unit
        }
        editText.addTextChangedListener(watcher)
        value.awaitClose { editText.removeTextChangedListener(watcher) }
    }
}
