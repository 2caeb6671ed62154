package receipt.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The receipt sample screen's arguments: the address of the sample image to show (NavigateAction
 * and NavigateOnlineAction give the one of their form).
 */
class ReceiptSampleFragmentArgs(val sampleUrl: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiptSampleFragmentArgs =
            ReceiptSampleFragmentArgs(bundle.getString("sampleUrl"))
    }
}
