/*
 * Binds a switch row to the isActive flag of a ProductFavoritesViewModel, changing colours but not
 * the switch state. The label, subtitle and switch track take one colour set when the flag is true
 * and another when it is false, and the row background swaps between two colours. isActive is
 * registered under two local ids: 0 drives the text and track colours and 1 drives the background.
 * Each id sets its own bit, and executeBindings refreshes each group under its own mask.
 */
package app.binding3

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.feed.refresh.ProductFavoritesViewModel
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * The superclass takes slot 1 as the switch and slot 3 as the label text.
 */
class SwitchRowBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    SwitchBinding(bindingComponent, root, bindings[1] as SwitchMaterial, bindings[3] as TextView) {
    /**
     * Bits: 1 is isActive for colours, 2 is isActive for the background, 4 is view model replaced
     * and 8 is a full rebind. It starts all-set, and init narrows it to 8.
     */
    var mDirtyFlags: Long = -1L
    val rowLayout: LinearLayout
    val subtitleText: TextView

    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 4, null, null)
    )

    init {
        switchView.setTag(null)
        rowLayout = bindings[0] as LinearLayout
        rowLayout.setTag(null)
        subtitleText = bindings[2] as TextView
        subtitleText.setTag(null)
        labelText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (16 == variableId) {
            setViewModel(variable as ProductFavoritesViewModel?)
        } else {
            return false
        }
        return true
    }

    /**
     * Bit 4 is in both masks, so both colour groups are recomputed for the new model.
     */
    override fun setViewModel(ViewModel: ProductFavoritesViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var trackColor = 0
        var labelColor: Int
        var subtitleColor: Int
        var backgroundColor = 0
        if ((dirtyFlags and 0xfL) != 0L) {
            // 0xd covers the colour registration (1), view model (4) and full (8). When active,
            // the label, subtitle and track all get the same colour resource; when inactive, the
            // texts get one colour and the track another. A null view model reads as false.
            val checkedFlags = dirtyFlags and 0xdL
            var activeState: androidx.databinding.ObservableBoolean? = null
            if (checkedFlags != 0L) {
                val checkedState = viewModel?.isActive
                updateRegistration(0, checkedState)
                val checked = checkedState?.get() ?: false
                if (checkedFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (checked) 2688L else 1344L
                }
                val view = labelText
                labelColor = if (checked) androidx.databinding.ViewDataBinding.getColorFromResource(view, 2131099781) else androidx.databinding.ViewDataBinding.getColorFromResource(view, 2131099777)
                subtitleColor = if (checked) androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, 2131099781) else androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, 2131099777)
                val material = switchView
                trackColor = if (checked) androidx.databinding.ViewDataBinding.getColorFromResource(material, 2131099781) else androidx.databinding.ViewDataBinding.getColorFromResource(material, 2131099853)
            } else {
                subtitleColor = 0
                labelColor = 0
            }
            // 0xe covers the background registration (2), view model (4) and full (8); the same
            // observable is registered again under id 1 so that it has a listener of its own.
            val backgroundFlags = dirtyFlags and 0xeL
            if (backgroundFlags != 0L) {
                if (viewModel != null) {
                    activeState = viewModel.isActive
                }
                updateRegistration(1, activeState)
                var active = false
                if (activeState != null) {
                    active = activeState.get()
                }
                if (backgroundFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (active) 32L else 16L
                }
                backgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(rowLayout, if (active) 2131100924 else 2131099827)
            }
        } else {
            subtitleColor = 0
            labelColor = 0
        }
        // Uses the same mask as the block that computed trackColor and the text colours, so they
        // are never applied while still at their defaults.
        if ((dirtyFlags and 0xdL) != 0L) {
            val compat: SwitchCompat = switchView
            val list = ColorStateList.valueOf(trackColor)
            compat.setTrackTintList(list)
            subtitleText.setTextColor(subtitleColor)
            labelText.setTextColor(labelColor)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            // A new ColorDrawable is created whenever the background bits are set.
            rowLayout.setBackground(ColorDrawable(backgroundColor))
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags with bit 8, which is in both masks, so the next pass recomputes
     * everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Ids 0 and 1 both observe isActive; each marks its own bit only for fieldId 0, and any other
     * localFieldId returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsActive(`object` as androidx.databinding.ObservableBoolean?, fieldId)
            1 -> return onChangeViewModelIsActiveBackground(`object` as androidx.databinding.ObservableBoolean?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelIsActive(`object`: androidx.databinding.ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsActiveBackground(`object`: androidx.databinding.ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }
}
