package app.binding3

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.feed.refresh.ProductFavoritesViewModel
import app.views.Views
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * Data binding for a switch row whose colors follow the view model's isActive state.
 */
class SwitchRowBinding private constructor(
    bindingComponent: Y1.f_2?,
    root: View,
    bindings: Array<Any?>
) :
    SwitchBinding(bindingComponent, root, bindings[1] as SwitchMaterial, bindings[3] as TextView) {
    /**
     * Dirty bits: 1 and 2 are the same isActive value observed as local fields 0 and 1, 4 is view
     * model replaced, 8 is full rebind. 0xd drives switch and text colors; 0xe drives the row
     * background.
     */
    var mDirtyFlags: Long = -1L
    val rowLayout: LinearLayout
    val subtitleText: TextView

    constructor(bindingComponent: Y1.f_2?, root: View) : this(
        bindingComponent,
        root,
        Y1.s_2.s(bindingComponent, root, 4, null, null)
    )

    init {
        switchView.setTag(null)
        rowLayout = bindings[0] as LinearLayout
        rowLayout.setTag(null)
        subtitleText = bindings[2] as TextView
        subtitleText.setTag(null)
        labelText.setTag(null)
        A(root)
        n()
    }

    override fun G(variableId: Int, variable: Any?): Boolean {
        if (16 == variableId) {
            setViewModel(variable as ProductFavoritesViewModel?)
        } else {
            return false
        }
        return true
    }

    override fun setViewModel(ViewModel: ProductFavoritesViewModel?) {
        this.ViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        e(16)
        x()
    }

    override fun f() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = ViewModel
        var trackColor = 0
        var labelColor: Int
        var subtitleColor: Int
        var backgroundColor = 0
        if ((dirtyFlags and 0xfL) != 0L) {
            val checkedFlags = dirtyFlags and 0xdL
            var activeState: Y1.l_2? = null
            if (checkedFlags != 0L) {
                val checkedState = viewModel?.isActive
                P(0, checkedState)
                val checked = checkedState?.b ?: false
                if (checkedFlags != 0L) {
                    // These bits sit above 0x8 and only record which branch was taken; no later
                    // check in f() tests them.
                    dirtyFlags = dirtyFlags or if (checked) 2688L else 1344L
                }
                val view = labelText
                // When checked, label, subtitle and track all use one color. When unchecked, label
                // and subtitle share one color and the track uses another.
                labelColor = if (checked) Y1.s_2.i(view, 2131099781) else Y1.s_2.i(view, 2131099777)
                subtitleColor = if (checked) Y1.s_2.i(subtitleText, 2131099781) else Y1.s_2.i(subtitleText, 2131099777)
                val material = switchView
                trackColor = if (checked) Y1.s_2.i(material, 2131099781) else Y1.s_2.i(material, 2131099853)
            } else {
                subtitleColor = 0
                labelColor = 0
            }
            val backgroundFlags = dirtyFlags and 0xeL
            if (backgroundFlags != 0L) {
                if (viewModel != null) {
                    activeState = viewModel.isActive
                }
                P(1, activeState)
                // A null view model or null isActive counts as inactive.
                var active = false
                if (activeState != null) {
                    active = activeState.b
                }
                if (backgroundFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (active) 32L else 16L
                }
                backgroundColor = Y1.s_2.i(rowLayout, if (active) 2131100924 else 2131099827)
            }
        } else {
            subtitleColor = 0
            labelColor = 0
        }
        // trackColor, labelColor and subtitleColor are only set under this same mask, so their
        // defaults of 0 are never applied.
        if ((dirtyFlags and 0xdL) != 0L) {
            val compat: SwitchCompat = switchView
            val list = ColorStateList.valueOf(trackColor)
            compat.setTrackTintList(list)
            Views.setTextColor(subtitleText, subtitleColor)
            Views.setTextColor(labelText, labelColor)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            rowLayout.setBackground(ColorDrawable(backgroundColor))
        }
    }

    override fun k(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * 8 is in both masks tested in f(), so a full rebind sets the colors and the background.
     */
    override fun n() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        x()
    }

    override fun u(
        localFieldId: Int,
        fieldId: Int,
        `object`: Any?
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsActive(`object` as Y1.l_2?, fieldId)
            1 -> return onChangeViewModelIsActiveBackground(`object` as Y1.l_2?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelIsActive(`object`: Y1.l_2?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsActiveBackground(`object`: Y1.l_2?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }
}
