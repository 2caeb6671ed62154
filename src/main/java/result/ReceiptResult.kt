package result

import androidx.navigation.NavDirections
import app.receipt3.InStoreReceiptDirections
import app.receipt3.OnlineReceiptDirections
import com.galdatec.hatch.receipt.presentation.recognition.collector.InStoreReceiptData
import com.galdatec.hatch.receipt.presentation.recognition.collector.OnlineReceiptData
import com.galdatec.hatch.receipt.presentation.view.ReceiptDataOrigin

/**
 * The receipt values the capture screen hands to the receipt form, with where they came from.
 */
sealed class ReceiptResult(val origin: ReceiptDataOrigin) {
    /** The way to the form that takes these values. */
    abstract fun directions(): NavDirections
}

/** The values of an online order's receipt. */
class OnlineReceiptResult(origin: ReceiptDataOrigin, val receiptData: OnlineReceiptData) : ReceiptResult(origin) {
    override fun directions(): NavDirections = OnlineReceiptDirections(origin, receiptData)
}

/** The values of a receipt from a store. */
class InStoreReceiptResult(origin: ReceiptDataOrigin, val receiptData: InStoreReceiptData) : ReceiptResult(origin) {
    override fun directions(): NavDirections = InStoreReceiptDirections(origin, receiptData)
}
