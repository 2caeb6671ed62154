/*
 * Binds a toolbar layout that holds an included close-button layout and a plain button, and wires
 * both to click listeners that navigate up from the view's navigation controller. Dirty flags
 * record what has changed: setModel and invalidateAll set bits and request a rebind.
 * executeBindings takes and clears those bits under the lock, then attaches listeners and runs the
 * included binding's pending work. Both listeners are created once, cached in fields and handed
 * the current model on each later pass.
 */
package app.receipt.ui

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.receipt.form.ReceiptEntryViewModel
import app.ui.binding2.ImageButtonBinding
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import androidx.navigation.Navigation
import com.galdatec.hatch.R

class CloseButtonBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ToolbarBinding(component, view, bindings[0] as LinearLayout) {

    /**
     * Slot 2 is filled from the include registered in the companion object; later code
     * dereferences it with !!, so the layout must supply it.
     */
    val closeButtonLayout: ImageButtonBinding? = bindings[2] as ImageButtonBinding?
    val closeButton: Button = bindings[1] as Button

    // 0x1: model set, 0x2: full rebind requested
    var dirtyFlags: Long = -0x1
    /**
     * Created lazily on the first pass that has a model, then reused so later passes only swap the
     * model.
     */
    var _backListener: NavigateUpListener2? = null
    var _closeListener: NavigateUpListener? = null

    /**
     * Maps the view tree into three slots: 0 the root layout, 1 the close button, 2 the included
     * layout.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        androidx.databinding.BindingAccess.mapBindings(component, view, 3, sIncludes, null)
    )

    /**
     * Clears the lookup tags on mapped views, then invalidateAll replaces the initial all-ones
     * flags with 0x2 so the first pass binds everything.
     */
    init {
        setContainedBinding(closeButtonLayout)
        closeButton.tag = null
        root.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * ORs in 0x1 rather than assigning, so a pending full rebind (0x2) is kept.
     */
    override fun setModel(model: ReceiptEntryViewModel?) {
        this.model = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (closeButtonLayout!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns 0x2 outright; the 0x3 mask in executeBindings treats this and the model bit alike.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        closeButtonLayout!!.invalidateAll()
        requestRebind()
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, ref: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, ref: Any?): Boolean {
        when (variableId) {
            16 -> {
                setModel(ref as ReceiptEntryViewModel?)
                return true
            }
        }
        return false
    }

    /**
     * Swapping the flags under the lock means a setModel arriving mid-pass sets bits for the next
     * pass instead of being lost.
     */
    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val currentDirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
            currentDirtyFlags
        }

        val model = this.model
        var navigateUp2: NavigateUpListener2? = null
        var navigateUp: NavigateUpListener? = null
        // Example: flags 0x2 with a null model skips this block, so the next block sets null
        // listeners and both buttons lose their click handling.
        if ((dirtyFlags and 0x3L) != 0L && model != null) {
            navigateUp2 = this._backListener ?: NavigateUpListener2().also { it ->
                this._backListener = it
            }
            navigateUp2.model = model
            navigateUp = this._closeListener ?: NavigateUpListener().also { it ->
                this._closeListener = it
            }
            navigateUp.model = model
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            closeButtonLayout!!.setListener(navigateUp2)
            closeButton.setOnClickListener(navigateUp)
        }
        executeBindingsOn(closeButtonLayout!!)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        closeButtonLayout!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Neither listener reads its model; both only navigate up from the clicked view.
     */
    class NavigateUpListener2 : View.OnClickListener {
        lateinit var model: ReceiptEntryViewModel

        override fun onClick(view: View) {
            NavigationController.navigateUp(Navigation.findNavController(view))
        }
    }

    class NavigateUpListener : View.OnClickListener {
        lateinit var model: ReceiptEntryViewModel

        override fun onClick(view: View) {
            NavigationController.navigateUp(Navigation.findNavController(view))
        }
    }

    companion object {
        /**
         * Three slots; include index 0 places layout_close_button into slot 2.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(3)

        init {
            sIncludes.setIncludes(0, arrayOf("layout_close_button"), intArrayOf(2), intArrayOf(R.layout.layout_close_button))
        }
    }

}
