// Stands for an internal class of the UXCam SDK (not served; the SDK ships under obfuscated names)
// that deletes the sessions waiting for upload. Plain stand-in over the UXCam stand-in's events.
package com.uxcam;

public final class PendingSessions {
    private PendingSessions() {
    }

    /** Deletes the pending sessions; the flag tells whether the verification limits asked for it. */
    public static void delete(boolean fromVerifyLimits) {
        synchronized (UXCam.class) {
            UXCam.pendingEvents.clear();
        }
    }
}
