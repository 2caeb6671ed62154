package bindings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Base of the receipt sample screen's binding (fragment_receipt_sample): the content container that
 * takes the system bars' padding, the sample image and the sample's address that it shows.
 */
abstract class ReceiptSampleBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val contentContainer: LinearLayout,
    @JvmField val sampleImage: ImageView
) : ViewDataBinding(component, root, 0) {

    @JvmField
    var sampleUrl: String? = null

    abstract fun setSampleUrl(sampleUrl: String?)
}
