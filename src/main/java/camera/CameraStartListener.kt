package camera

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import app.stash.Logger2
import lifecycle.CameraLifecycleOwner

/**
 * Opens the receipt camera once its provider is ready: the back camera's preview goes to [view] and
 * its frames to the handler's analyzer, both bound to [lifecycleOwner] (the counterpart of
 * CameraStopListener).
 */
class CameraStartListener(
    private val view: PreviewView,
    private val handler: CameraHandler,
    private val lifecycleOwner: CameraLifecycleOwner
) : Runnable {
    override fun run() {
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(view.surfaceProvider)
        // Only the newest frame is analysed; frames that arrive while one is read are dropped.
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        analysis.setAnalyzer(handler.capture.analysisExecutor, handler.analyzer)
        try {
            val provider = handler.cameraProviderFuture.value.get()
            provider.unbindAll()
            provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        } catch (e: Exception) {
            // No camera implementation or back camera, or it is in use: the screen stays without a
            // preview.
            Logger2.logError(handler.simpleName, "openCamera failed", e)
        }
    }
}
