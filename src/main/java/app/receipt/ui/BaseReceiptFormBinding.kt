package app.receipt.ui

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.receipt.form.InStoreReceiptViewModel

/**
 * Base of the in-store receipt form's binding (fragment_in_store_receipt_submit): its root, the
 * store country field and the form's view model. Fourteen fields of the view model are observed.
 */
internal abstract class BaseReceiptFormBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val rootLayout: FrameLayout,
    @JvmField val countryInput: AutoCompleteTextView
) : ViewDataBinding(component, root, 14) {

    @JvmField
    var viewModel: InStoreReceiptViewModel? = null

    abstract fun setViewModel(viewModel: InStoreReceiptViewModel?)
}
