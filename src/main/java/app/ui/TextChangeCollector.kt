/*
 * Sends each text change of an EditText into a producer channel while that channel is open, and
 * removes the watcher once it closes. Starting it off the main thread throws
 * IllegalStateException.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal object TextChangeCollector {
    suspend fun collect(editText: EditText, collector: ProducerScope<CharSequence?>) {
        MainThreadCheck.assertMainThread()
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only onTextChanged sends. trySend drops a value that the channel cannot take
                // instead of suspending.
                collector.trySend(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

        editText.addTextChangedListener(watcher)
        // Suspends until the channel is closed, then detaches the watcher
        collector.awaitClose {
            editText.removeTextChangedListener(watcher)
        }
    }
}
