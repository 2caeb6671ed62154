package flash

import D.Q_2
import D.Z_2

/**
 * Called once the screen flash has been applied; under the wrapper's lock it warns when no
 * listener is pending and then completes the pending flash.
 */
internal class ScreenFlashApplyCallback(private val owner: ScreenFlashWrapper) : Q_2.h_2 {
    override fun a() {
        synchronized(owner.lock) {
            // A missing listener is only logged; applyPendingFlash still runs inside the same
            // lock.
            if (owner.pendingListener == null) {
                Z_2.e("ScreenFlashWrapper", "apply: pendingListener is null!")
            }
            owner.applyPendingFlash()
        }
    }
}
