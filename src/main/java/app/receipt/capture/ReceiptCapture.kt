package app.receipt.capture

import android.content.Context
import java.util.concurrent.Executor

/**
 * The camera side of receipt scanning: the context whose process camera provider shows the preview,
 * and the executor the captured frames are analysed on.
 */
class ReceiptCapture(val context: Context, val analysisExecutor: Executor)
