package app.observable

import androidx.databinding.ObservableFloat

/**
 * Observable float that bindings watch through updateRegistration: setting a different value
 * notifies them with field id 0. [value] is the current value.
 */
class ObservableFloatValue(state: Float = 0f) : ObservableFloat() {

    @JvmField
    var value: Float = state

    override fun get(): Float = value

    override fun set(value: Float) {
        if (value != this.value) {
            this.value = value
            notifyChange()
        }
    }
}
