/*
 * Emits an EditText's current text to the collector once.
 */
package app.ui

import android.text.Editable
import android.widget.EditText
import kotlinx.coroutines.flow.FlowCollector

internal object TextEmitter {
    suspend fun emit(editText: EditText, collector: FlowCollector<Editable?>) {
        collector.emit(editText.text)
    }
}
