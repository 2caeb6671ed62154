package app.host

import java.util.Observable

/**
 * Passes each result that the activity receives on to the observers added here, as an
 * [ActivityResult].
 */
class ActivityResultNotifier : Observable() {

    /** Hands [result] to every observer. */
    fun notifyResult(result: ActivityResult) {
        setChanged()
        notifyObservers(result)
    }
}
