package app.input

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode

/**
 * Forwards key events to the optional [listener]; pre-key events are never consumed.
 */
class KeyEventHandler : androidx.compose.ui.Modifier.Node(), KeyInputModifierNode {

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
        return listener?.invoke(KeyEventWrapper(event.nativeKeyEvent)) ?: false
    }
}
