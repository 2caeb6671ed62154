/*
 * Navigation directions for a fixed action. They carry the receipt data origin and the in-store
 * receipt data in a Bundle.
 */
package app.receipt3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdatec.hatch.receipt.presentation.recognition.collector.InStoreReceiptData
import com.galdatec.hatch.receipt.presentation.view.ReceiptDataOrigin

class InStoreReceiptDirections(receiptValueThingy: ReceiptDataOrigin?, inStoreReceiptData: InStoreReceiptData): NavDirections {
    override val actionId: Int = 2131362283
    override val arguments: Bundle = run {
        val bundle: Bundle = Bundle()
        // The origin may be null. The receiver must read both values under these exact key
        // strings.
        bundle.putSerializable("receiptDataOrigin", receiptValueThingy)
        bundle.putParcelable("inStoreReceiptData", inStoreReceiptData)
        bundle
    }
}
