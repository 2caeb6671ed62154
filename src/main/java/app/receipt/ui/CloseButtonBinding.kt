package app.receipt.ui

import Y1.f_2
import Y1.s_2
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.x_2
import app.receipt.form.ReceiptEntryViewModel
import app.ui.binding2.ImageButtonBinding
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import t2.b0_2

/**
 * Binds the close toolbar: the included close-button layout and the plain close button both
 * navigate up from the clicked view.
 */
class CloseButtonBinding private constructor(
    component: f_2,
    view: View,
    bindings: Array<Any?>
) : ToolbarBinding(component, view, bindings[0] as LinearLayout) {

    /**
     * Slot 2 is the included layout_close_button registered in sIncludes, slot 1 is the button and
     * slot 0 is the root.
     */
    val closeButtonLayout: ImageButtonBinding? = bindings[2] as ImageButtonBinding?
    val closeButton: Button = bindings[1] as Button

    // 0x1: model set, 0x2: full rebind requested
    var dirtyFlags: Long = -0x1
    var _backListener: NavigateUpListener2? = null
    var _closeListener: NavigateUpListener? = null

    /**
     * The 3 is the slot count, matching indices 0 to 2 read above.
     */
    constructor(component: f_2, view: View) : this(
        component,
        view,
        s_2.s(component, view, 3, sIncludes, null)
    )

    init {
        closeButtonLayout?.p = this
        closeButton.tag = null
        root.tag = null
        A(view)
        n()
    }

    /**
     * ORs 0x1 in, so any bit already pending is kept.
     */
    override fun setModel(model: ReceiptEntryViewModel?) {
        this.model = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        e(16)
        x()
    }

    override fun k(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (closeButtonLayout!!.k()) {
            return true
        }
        return false
    }

    override fun n() {
        synchronized(this) {
            // Overwrites rather than ORs. The 0x2 bit alone passes every 0x3 check in f().
            dirtyFlags = 0x2L
        }
        closeButtonLayout!!.n()
        x()
    }

    /**
     * No fields are observed, so a field change never marks this binding dirty.
     */
    override fun u(localFieldId: Int, fieldId: Int, ref: Any?) = false

    override fun G(variableId: Int, ref: Any?): Boolean {
        when (variableId) {
            16 -> {
                setModel(ref as ReceiptEntryViewModel?)
                return true
            }
        }
        return false
    }

    override fun f() {
        // Snapshot and clear under the lock, so a flag set while this pass runs survives for the
        // next pass.
        val dirtyFlags = synchronized(this) {
            val currentDirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
            currentDirtyFlags
        }

        val model = this.model
        var navigateUp2: NavigateUpListener2? = null
        var navigateUp: NavigateUpListener? = null
        // With a null model both listeners stay null, and the step below clears both click
        // handlers.
        if ((dirtyFlags and 0x3L) != 0L && model != null) {
            // Listener objects are reused across passes; only their model is swapped.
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
        closeButtonLayout!!.g()
    }

    override fun z(lifecycleOwner: x_2?) {
        super.z(lifecycleOwner)
        closeButtonLayout!!.z(lifecycleOwner)
    }

    class NavigateUpListener2 : View.OnClickListener {
        lateinit var model: ReceiptEntryViewModel

        override fun onClick(view: View) {
            NavigationController.navigateUp(b0_2.a(view))
        }
    }

    class NavigateUpListener : View.OnClickListener {
        lateinit var model: ReceiptEntryViewModel

        override fun onClick(view: View) {
            NavigationController.navigateUp(b0_2.a(view))
        }
    }

    companion object {
        val sIncludes = s_2.f_2(3)

        init {
            sIncludes.a(
                0,
                intArrayOf(2),
                intArrayOf(R.layout.layout_close_button),
                arrayOf("layout_close_button")
            )
        }
    }

}
