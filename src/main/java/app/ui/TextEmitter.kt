package app.ui

import android.text.Editable
import android.widget.EditText

internal object TextEmitter {
    suspend fun emit(editText: EditText, collector: ge.h_2<Editable?>) {
        // Emits the current Editable once. Later edits are not followed.
        collector.emit(editText.text)
    }
}
