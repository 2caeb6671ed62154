package app.receipt.ui

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.receipt.form.ReceiptEntryViewModel

/**
 * Base of the receipt screens' close toolbar binding: its root layout and the ReceiptEntryViewModel
 * it binds. No field of the model is observed.
 */
abstract class ToolbarBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val toolbarLayout: LinearLayout
) : ViewDataBinding(component, root, 0) {

    @JvmField
    var model: ReceiptEntryViewModel? = null

    abstract fun setModel(model: ReceiptEntryViewModel?)
}
