package receipt.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdatec.hatch.R

/** Opens the receipt sample for the in-store form; [receiptType] says which sample. */
data class NavigateAction(val receiptType: Int) : NavDirections {
    override val actionId: Int = R.id.receiptSampleFragment
    override val arguments: Bundle get() = Bundle().apply {
        putInt("receiptType", receiptType)
        putString("sampleUrl", "android.resource://com.galdatec.hatch/drawable/receipt_sample_in_store")
    }
}

/** Opens the receipt sample for the online form; [receiptType] says which sample. */
data class NavigateOnlineAction(val receiptType: Int) : NavDirections {
    override val actionId: Int = R.id.receiptSampleFragment
    override val arguments: Bundle get() = Bundle().apply {
        putInt("receiptType", receiptType)
        putString("sampleUrl", "android.resource://com.galdatec.hatch/drawable/receipt_sample_online")
    }
}
