package app.input

import android.view.KeyEvent

/**
 * Forwards key events to the optional [listener]; pre-key events are never consumed.
 */
class KeyEventHandler : androidx.compose.ui.Modifier.Node(), ReloadTarget {

    /**
     * Optional listener for key events.
     *
     * Returns `true` if the event should be consumed.
     */
    var listener: ((KeyEventWrapper) -> Boolean)? = null

    override fun onPreKeyEvent(event: KeyEvent): Boolean = false

    /**
     * With no listener set, every key event passes through unconsumed, the same as pre-key events.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean {
        return listener?.invoke(KeyEventWrapper(event)) ?: false
    }
}
