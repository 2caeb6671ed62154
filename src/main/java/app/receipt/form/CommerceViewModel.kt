package app.receipt.form

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.binding.IntSelectionCallback
import app.receipt.capture.ReceiptCapture
import app.receipt.source.ReceiptSource
import app.receipt2.ReceiptDateParser
import app.receipt4.BaseReceiptParser
import app.receipt4.ReceiptParser
import app.receipt4.ReceiptParser2
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import camera.CameraHandler
import com.galdatec.hatch.R
import com.galdatec.hatch.receipt.presentation.recognition.collector.InStoreReceiptData
import com.galdatec.hatch.receipt.presentation.recognition.collector.OnlineReceiptData
import com.galdatec.hatch.receipt.presentation.view.ReceiptDataOrigin
import com.google.mlkit.vision.common.InputImage
import lifecycle.CameraLifecycleOwner
import result.InStoreReceiptResult
import result.OnlineReceiptResult
import result.ReceiptResult

/**
 * Receipt scanning: the camera's frames go to ML Kit's text recognizer, and the parser of the chosen
 * mode (an online order's receipt or a store's) collects the receipt's values from the text, frame
 * after frame. The summary lists the values still missing; once all are found, or when the user
 * submits what there is, the receipt form opens with them.
 */
class CommerceViewModel(
    val receiptSource: ReceiptSource,
    val receiptCapture: ReceiptCapture,
    val dateParser: ReceiptDateParser,
    val onlineParser: ReceiptParser2,
    val inStoreParser: ReceiptParser
) : ViewModel() {

    val onlineMode = ObservableBoolean(true)

    val inStoreMode = ObservableBoolean(false)

    val onlineOption = 0

    val inStoreOption = 1

    /** The mode buttons' choice, [onlineOption] or [inStoreOption]. */
    val modeSelection: IntSelectionCallback = object : IntSelectionCallback {
        override fun select(position: Int) {
            onlineMode.set(position == onlineOption)
            inStoreMode.set(position == inStoreOption)
        }
    }

    /** True opens the camera, false closes it; each event is acted on once. */
    val cameraActive = ObservableField<OneShotEvent<Boolean>>()

    val lifecycleOwner = CameraLifecycleOwner()

    val cameraHandler = CameraHandler(receiptCapture, ImageAnalysis.Analyzer { analyze(it) })

    /** A string resource per value of the current mode, with true while the value is still missing. */
    val summaryItems = ObservableField<List<Pair<Int, Boolean>>>()

    /** Shown once a value of the current mode is found. */
    val summaryVisible = ObservableBoolean(false)

    val navigation = MutableLiveData<OneShotEvent<NavigationTarget>>()

    var isCameraPermissionGranted = false

    val onlineReceiptData: OnlineReceiptData
        get() = onlineParser.receipt

    val inStoreReceiptData: InStoreReceiptData
        get() = inStoreParser.receiptLiveData.value ?: InStoreReceiptData()

    private val onlineObserver = Observer<OnlineReceiptData> { updateSummary() }

    private val inStoreObserver = Observer<InStoreReceiptData> { updateSummary() }

    init {
        onlineParser.liveData.observeForever(onlineObserver)
        inStoreParser.receiptLiveData.observeForever(inStoreObserver)
        updateSummary()
    }

    /** Shown while the camera permission is refused. */
    val permissionPromptVisible = ObservableBoolean(false)

    /** Shown while the camera permission is granted. */
    val cameraPreviewVisible = ObservableBoolean(false)

    /** The camera permission's answer (ScannerFragment's CameraPermissionListener does the same). */
    fun onCameraPermissionStateChanged(granted: Boolean) {
        isCameraPermissionGranted = granted
        permissionPromptVisible.set(!granted)
        cameraPreviewVisible.set(granted)
        updateState()
    }

    /** With the camera permission the camera opens, without it stays closed. */
    fun updateState() {
        if (isCameraPermissionGranted) {
            lifecycleOwner.resume()
        }
        cameraActive.set(OneShotEvent(isCameraPermissionGranted))
    }

    /** The mode changed: the summary lists the new mode's values. */
    fun onModeChanged() {
        updateSummary()
    }

    /** Opens the receipt form with [result]'s values; the camera closes first. */
    fun onReceiptResult(result: ReceiptResult) {
        if (isCameraPermissionGranted) {
            cameraActive.set(OneShotEvent(false))
        }
        navigation.setValue(OneShotEvent(NavigationTarget.CartNavigation(result.directions())))
    }

    private fun updateSummary() {
        val items = if (onlineMode.get()) {
            val data = onlineReceiptData
            listOf(
                R.string.receipt_scan_date to (data.date == null),
                R.string.receipt_scan_invoice_number to (data.invoiceNumber == null),
                R.string.receipt_scan_price to (data.price == null),
                R.string.receipt_scan_order_number to (data.orderNumber == null),
                R.string.receipt_scan_stash_total to (data.stashTotal == null)
            )
        } else {
            val data = inStoreReceiptData
            listOf(
                R.string.receipt_scan_date to (data.date == null),
                R.string.receipt_scan_receipt_number to (data.receiptNumber == null),
                R.string.receipt_scan_store_number to (data.storeNumber == null),
                R.string.receipt_scan_price to (data.price == null)
            )
        }
        summaryItems.set(items)
        summaryVisible.set(items.any { !it.second })
        // Every value found: the scan is done.
        if (items.none { it.second }) {
            onReceiptResult(
                if (onlineMode.get()) OnlineReceiptResult(ReceiptDataOrigin.SCANNED, onlineReceiptData)
                else InStoreReceiptResult(ReceiptDataOrigin.SCANNED, inStoreReceiptData)
            )
        }
    }

    // Runs on the capture's analysis executor; the parser reads the text on the main thread, where
    // the recognizer's listeners run.
    @androidx.annotation.OptIn(markerClass = [androidx.camera.core.ExperimentalGetImage::class])
    private fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage == null) {
            imageProxy.close()
            return
        }
        val parser: BaseReceiptParser = if (onlineMode.get()) onlineParser else inStoreParser
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        receiptSource.read(image)
            .addOnSuccessListener { parser.process(it) }
            .addOnCompleteListener { imageProxy.close() }
    }

    override fun onCleared() {
        onlineParser.liveData.removeObserver(onlineObserver)
        inStoreParser.receiptLiveData.removeObserver(inStoreObserver)
        lifecycleOwner.destroy()
    }
}
