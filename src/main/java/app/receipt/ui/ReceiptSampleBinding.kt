/*
 * Binds one sample address to the sample image. Setting the address or invalidating marks a bit in
 * dirtyFlags and requests a rebind. executeBindings then clears the flags under the lock and loads
 * the image whenever either bit was set.
 */
package app.receipt.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import app.binding.ImageLoader

/**
 * Binds the receipt sample screen (fragment_receipt_sample): the sample image is loaded from its
 * address.
 */
class ReceiptSampleBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : bindings.ReceiptSampleBinding(component, view, bindings[1] as LinearLayout, bindings[2] as ImageView) {

    // 0x1: sample address set, 0x2: full rebind requested
    var dirtyFlags: Long = -0x1

    /**
     * Maps the three views of the layout. Slots 1 and 2 become the container and the image.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        androidx.databinding.BindingAccess.mapBindings(component, view, 3, null, null)
    )

    init {
        contentContainer.tag = null
        sampleImage.tag = null
        setRootTag(view)
        // Sets the flags to 0x2, so the first pass loads the image even before any address is
        // given.
        invalidateAll()
    }

    override fun setSampleUrl(sampleUrl: String?) {
        this.sampleUrl = sampleUrl
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId == 1) {
            setSampleUrl(value as String?)
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        // Reads and clears the flags under the same lock that the setters take, so a change made
        // during binding leaves a new pass pending.
        val dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0
            flags
        }
        // 0x3 covers both bits: 0x1 from setSampleUrl or 0x2 from invalidateAll each reloads the
        // image.
        if (dirty and 0x3L != 0L) {
            ImageLoader.loadImage(sampleImage, sampleUrl)
        }
    }
}
