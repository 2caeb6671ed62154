/*
 * Navigation directions for a fixed action. They carry the receipt data origin and the online
 * receipt data in a Bundle.
 */
package app.receipt3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdatec.hatch.receipt.presentation.recognition.collector.OnlineReceiptData
import com.galdatec.hatch.receipt.presentation.view.ReceiptDataOrigin

class OnlineReceiptDirections(receiptValueThingy: ReceiptDataOrigin?, onlineReceiptData: OnlineReceiptData): NavDirections {
    override val actionId: Int = 2131362491
    override val arguments: Bundle = run {
        val bundle: Bundle = Bundle()
        // The origin may be null. The receiver must read both values under these exact key
        // strings.
        bundle.putSerializable("receiptDataOrigin", receiptValueThingy)
        bundle.putParcelable("onlineReceiptData", onlineReceiptData)
        bundle
    }
}
