package app.receipt.source

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/**
 * Where the receipt scanner's text comes from: ML Kit's text recognizer, built with the options the
 * app registers (they name the executor it runs on).
 */
class ReceiptSource(private val options: TextRecognizerOptions) {

    // Built on the first frame, so a source that never reads costs no recognizer.
    private val recognizer: TextRecognizer by lazy { TextRecognition.getClient(options) }

    /** The text ML Kit recognizes in [image]; the task completes on the main thread's listeners. */
    fun read(image: InputImage): Task<Text> = recognizer.process(image)
}
