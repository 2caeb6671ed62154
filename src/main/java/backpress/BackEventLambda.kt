/*
 * Handles one back-related callback picked by id. Id 0 starts a gesture on the dispatcher, and any
 * other id passes the argument to a BackHandler.
 */
package backpress

import handler.BackHandler

public class BackEventLambda(private val obj: Any, private val id: Int): (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        when (id) {
            0 ->{
                val backEvent = p1 as BackEvent
                val dis = obj as BackDispatcher
                val newCurrent = dis.callbacks.findLast { it.isEnabled }
                // Cancels the callback already running a gesture before the new one takes over.
                if (dis.current != null) dis.cancelCurrent()
                dis.current = newCurrent
                newCurrent?.handleOnBackStarted(backEvent)
            }
            else -> {
                obj as BackHandler
                obj.handle(p1)
            }
        }

        return Unit
    }
}
