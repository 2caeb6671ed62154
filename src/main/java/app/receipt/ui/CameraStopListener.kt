package app.receipt.ui

import camera.CameraHandler

/**
 * Closes the receipt camera once its provider is ready: every use case bound to the capture
 * screen's lifecycle is unbound (the counterpart of CameraStartListener).
 */
class CameraStopListener(private val handler: CameraHandler) : Runnable {
    override fun run() {
        handler.cameraProviderFuture.value.get().unbindAll()
    }
}
