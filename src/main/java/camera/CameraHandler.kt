package camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.receipt.capture.ReceiptCapture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * What the capture screen needs to open and close the receipt camera: the process camera provider
 * (asked for only when the camera first opens), the executor its listeners run on, and the analyzer
 * the frames go to.
 */
class CameraHandler(val capture: ReceiptCapture, val analyzer: ImageAnalysis.Analyzer) {

    val cameraProviderFuture: Lazy<ListenableFuture<ProcessCameraProvider>> =
        lazy { ProcessCameraProvider.getInstance(capture.context) }

    /** CameraX binds use cases on the main thread, so the provider's listeners run there. */
    val executor: Executor by lazy { ContextCompat.getMainExecutor(capture.context) }

    /** The tag the capture screen logs the camera's opening and closing under. */
    val simpleName: String
        get() = javaClass.simpleName
}
