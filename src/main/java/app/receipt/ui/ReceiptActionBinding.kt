package app.receipt.ui

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.receipt.form.CommerceViewModel

/**
 * Base of the receipt capture screen's binding (fragment_scanner): the views it reaches by id and
 * the scanning view model it binds. Six fields of the view model are observed.
 */
abstract class ReceiptActionBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val inStoreContainer: LinearLayout,
    @JvmField val cameraFrame: FrameLayout,
    @JvmField val captureButton: Button,
    @JvmField val previewView: PreviewView,
    @JvmField val cameraContainer: ConstraintLayout
) : ViewDataBinding(component, root, 6) {

    @JvmField
    var viewModel: CommerceViewModel? = null

    abstract fun setViewModel(viewModel: CommerceViewModel?)
}
