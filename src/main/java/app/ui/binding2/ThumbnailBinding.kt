/*
 * Binds a tile's background colour and a fixed thumbnail image. setIndex stores the value, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings clears the
 * bits under the lock, repaints the colour on either bit, but loads the image only on bit 0x2.
 */
package app.ui.binding2

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide

class ThumbnailBinding private constructor(
    f: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SelectableBinding(f, view, 0) {

    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val root: ConstraintLayout = bindings[0] as ConstraintLayout
    @JvmField
    val thumbnail: ImageView = bindings[1] as ImageView

    init {
        root.setTag(null)
        thumbnail.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(f: DataBindingComponent?, view: View) : this(
        f,
        view,
        androidx.databinding.BindingAccess.mapBindings(f, view, 2, null, null)
    )

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (5 == variableId) {
            setIndex(value as Int?)
            return true
        }
        return false
    }

    override fun setIndex(index: Int?) {
        this.index = index
        synchronized (this) {
            dirtyFlags = dirtyFlags or 0x0000000000000001L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }


    override fun executeBindings() {
        var dirty: Long
        val index: Int?
        var indexAfter = 0
        var indexColor: Int = 0

        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        index = this.index

        if (dirty and MASK_INDEX != 0L) {
            indexAfter = 2131231027
        }
        // Either bit repaints the background. The index itself is used as the ARGB colour int:
        // setIndex(null) falls back to the resource colour, while any non-null index is painted as
        // exactly that colour value.
        val hasIndex = (dirty and 3L) != 0L
        if (hasIndex) {
            val hasIndexSafe = index != null
            dirty = dirty or if (hasIndexSafe) 8L else 4L
            indexColor =
                if (hasIndexSafe) index!! else ViewDataBinding.getColorFromResource(
                    root,
                    2131099857
                )
        }

        if ((dirty and 3L) != 0L) {
            root.background = ColorDrawable(indexColor)
        }

        // The image resource never depends on the index, so Glide loads it only after construction
        // or invalidateAll, not on every setIndex.
        if (dirty and MASK_INDEX != 0L) {
            Glide.with(thumbnail.context).asDrawable().load(indexAfter).into(thumbnail)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replacing the flags instead of OR-ing them is enough here, because bit 0x2 alone triggers
     * both the background and the image update in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }
}

// 2
private const val MASK_INDEX = 0x0000000000000002L
