/*
 * Fills a store info panel from StoreDetailsViewModel.params. setViewModel marks bit 0x1 and
 * invalidateAll sets bit 0x2. On either bit, executeBindings writes the phone number, address,
 * closing time, name, working hours and status into the labels, and colors the status by whether
 * the store is open. No field is observed, so later changes inside params reach the views only
 * through another setViewModel or invalidateAll.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.storelocator.StoreDetailsViewModel

/**
 * Passes the views straight to ListPanelBinding, which declares the label fields written in
 * executeBindings.
 */
class StoreInfoBinding(
    component: DataBindingComponent?, view: View,
    bin_label1: Button?,
    bin_label2: Button?,
    label1: TextView?,
    label2: TextView?,
    label3: TextView?,
    label4: TextView?,
    label5: TextView?,
    label6: Button?,
    label7: TextView?
) : ListPanelBinding(
    component, view, bin_label1, bin_label2, label1, label2, label3, label4, label5, label6,
    label7
){

    @JvmField
    var mDirtyFlags: Long = 0

    companion object{

        @JvmField
        val VIEW_ID_MAP = SparseIntArray()
        init {
            VIEW_ID_MAP.put(2131362769, 7)
            VIEW_ID_MAP.put(2131362773, 8)
            VIEW_ID_MAP.put(2131362760, 9)
            VIEW_ID_MAP.put(2131362771, 10)
            VIEW_ID_MAP.put(2131362765, 11)
            VIEW_ID_MAP.put(2131362766, 12)
            VIEW_ID_MAP.put(2131362759, 13)
        }
    }

    /**
     * Checks only this binding's own flags, because the panel includes no child layout.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2, which lies in the 0x3 mask of executeBindings, so the
            // next pass rewrites every label.
            mDirtyFlags = 0x2.toLong()
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Always false: nothing is registered for observation, so no field change ever asks for a
        // rebind.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 16 is accepted. The cast throws ClassCastException for a value that is
        // not a StoreDetailsViewModel.
        if (16 == variableId) {
            setViewModel(variable as StoreDetailsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: StoreDetailsViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1.toLong()
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun executeBindings() {
        var labelText: String? = null
        var labelText2: String? = null
        var labelText3: String? = null
        var labelText4: String? = null
        var workingHoursList: List<String>? = null
        var labelText5: String? = null
        val dirtyFlags: Long
        var isStoreOpen = false

        // Takes and clears the flags in one locked step, so a setViewModel during the pass marks
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0.toLong()
        }

        val viewModel = this.mViewModel
        if (dirtyFlags and 0x3L != 0L) {
            val params = viewModel?.params
            // With a null view model or null params, every label is set to null, the hours text is
            // empty and isStoreOpen stays false, which picks the closed color.
            if (params != null) {
                isStoreOpen = params.isStoreOpen
                labelText = params.closesAt
                labelText2 = params.customerServicePhoneNumber
                labelText3 = params.address
                labelText4 = params.name
                workingHoursList = params.workingHours
                labelText5 = params.storeStatus
            }

            TextViewBindingAdapter.setText(this.label1, labelText2)
            TextViewBindingAdapter.setText(this.label2, labelText3)
            TextViewBindingAdapter.setText(this.label3, labelText)
            TextViewBindingAdapter.setText(this.label4, labelText4)
            // One entry per line, without the trailing line separator
            val sb = StringBuilder()

            for (workingHours in workingHoursList.orEmpty()) {
                sb.append(workingHours).append(System.lineSeparator())
            }

            // For example, ["Mon 9-5", "Tue 9-5"] builds "Mon 9-5", a separator, "Tue 9-5" and a
            // separator. trim() drops that last separator along with any whitespace at either end.
            // An empty or null list gives an empty string.
            val sb2 = sb.trim().toString()
            this.label5.text = sb2

            TextViewBindingAdapter.setText(this.label6, labelText5)

            // The status color depends only on isStoreOpen, and it is resolved from label6's
            // context so it follows that view's theme.
            val color = if (isStoreOpen) {
                ContextCompat.getColor(
                    this.label6.context,
                    2131099838
                )
            } else {
                ContextCompat.getColor(
                    this.label6.context,
                    2131099716
                )
            }

            this.label6.setTextColor(color)

        }

    }


}
