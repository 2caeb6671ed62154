package flash

import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger

/**
 * Called once the screen flash has been applied; under the wrapper's lock it warns when no
 * listener is pending and then completes the pending flash.
 */
internal class ScreenFlashApplyCallback(private val owner: ScreenFlashWrapper) : ImageCapture.ScreenFlashListener {
    override fun onCompleted() {
        synchronized(owner.lock) {
            // A missing listener is only logged; applyPendingFlash still runs inside the same
            // lock.
            if (owner.pendingListener == null) {
                Logger.e("ScreenFlashWrapper", "apply: pendingListener is null!")
            }
            owner.applyPendingFlash()
        }
    }
}
