package app.input

import android.view.KeyEvent

/**
 * Lightweight wrapper for an Android key event.
 *
 * Holds the underlying [android.view.KeyEvent].
 */
@JvmInline
value class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {
    /**
     * Prints the wrapper as KeyEvent(...) so logs read like the wrapped event.
     */
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
