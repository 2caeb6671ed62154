package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The lifecycle the receipt camera is bound to. It belongs to the scanning view model, not to the
 * screen: the camera runs while it is resumed and is released for good once it is destroyed.
 */
class CameraLifecycleOwner : LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    /** The camera may run: use cases bound to this owner start. */
    fun resume() {
        registry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * The view model is gone: bound use cases stop and are unbound by CameraX. A lifecycle that never
     * started has nothing to stop (and may not go from INITIALIZED to DESTROYED).
     */
    fun destroy() {
        if (registry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            registry.currentState = Lifecycle.State.DESTROYED
        }
    }
}
