package app.observable

import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableInt

/**
 * Observable int that bindings watch through updateRegistration: setting a different value
 * notifies them with field id 0. [value] is the current value; writing the field directly does
 * not notify.
 */
class IntLiveData(state: Int) : ObservableInt() {

    @JvmField
    var value: Int = state

    override fun get(): Int = value

    fun getValue(): Int = value

    override fun set(value: Int) {
        if (value != this.value) {
            this.value = value
            notifyChange()
        }
    }

    fun setValue(value: Int) {
        set(value)
    }

    /** Sets [state] on the main thread, so it may be called from any thread. */
    fun postVisible(state: Int) {
        mainHandler.post { set(state) }
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
