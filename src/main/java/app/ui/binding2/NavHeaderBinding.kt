/*
 * Binds a header with back and scan buttons and a points label to a ButtonState. setState stores
 * the state, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings then takes and clears those bits under the lock and updates only the views each
 * bit covers. Clicks come back through onItemClick, which reads the state as it is at click time,
 * so a click does nothing while the state is null.
 */
package app.ui.binding2

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.DurationFormatter
import app.ui.listeners.ItemClickListener
import app.ui.state.AppNavigator
import app.ui.state.ButtonState
import address.regions.UserProfile
import app.analytics.Analytics
import app.analytics.AnalyticsEvent

class NavHeaderBinding private constructor(
    f: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : TwoButtonBinding(f, view, bindings[1] as ImageButton, bindings[3] as ImageButton, bindings[2] as TextView), ItemClickListener.ItemClickCallback {

    /**
     * Bit 0x1 means the state was set and 0x2 means invalidateAll ran. The -1 start value is
     * overwritten by invalidateAll in init, so a new binding has exactly 0x2 pending.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val scanClickListener: ItemClickListener
    @JvmField
    val backClickListener: ItemClickListener


    init {

        firstButton.setTag(null)
        secondButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        label.setTag(null)
        setRootTag(view)
        // The ids 2 and 1 given here are the positions matched in onItemClick: 2 for the scan
        // button (secondButton) and 1 for back (firstButton).
        scanClickListener = ItemClickListener(this, 2)
        backClickListener = ItemClickListener(this, 1)
        invalidateAll()
    }

    constructor(f: DataBindingComponent?, view: View) : this(
        f,
        view,
        androidx.databinding.BindingAccess.mapBindings(f, view, 4, null, null)
    )

    /**
     * Only variable id 11 is accepted; any other id returns false so the caller knows it was not
     * handled here.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (11 == variableId) {
            setState(value as ButtonState?)
            return true
        }
        return false
    }

    override fun setState(state: ButtonState?) {
        this.state = state
        synchronized (this) {
            dirtyFlags = dirtyFlags or 0x0000000000000001L
        }
        notifyPropertyChanged(11)
        requestRebind()
    }


    override fun onItemClick(view: View?, position: Int) {
        when (position) {
            1 -> {
                val event: ButtonState? = state
                if (event != null) {
                    event.navigator.navigateBack(event.source)
                }
            }
            //2
            2 -> {
                val event: ButtonState? = state
                if (event != null) {
                    val navigator = event.navigator
                    val source = event.source
                    // Scan opens screen 2 on the navigator's host, then logs a custom event whose
                    // screenName comes from the screen derived from the state's source.
                    navigator.host.showScreen(2)
                    val screenName = AppNavigator.screenOf(source).screenName
                    val params = mapOf("screenName" to screenName)
                    Analytics.trackEvent(AnalyticsEvent.Custom("navigation_header_scan", params))
                }
            }
        }
    }

    override fun executeBindings() {
        var dirty: Long
        var visible: Boolean
        val event: ButtonState?
        var user: UserProfile? = null
        var stateCurrencyValue: String? = null
        var visibility = 0

        // Flags are copied and cleared together under the lock, so a setState arriving during this
        // pass sets its bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        event = state

        if (dirty and (0x0000000000000003L or 0x0000000000000003L) != 0L) {
            if (event != null) {
                user = event.profile
                visible = event.visible
            } else {
                visible = false
            }

            if (dirty and (0x0000000000000003L or 0x0000000000000003L) != 0L) {
                dirty = dirty or if (visible) dirtyFlagsMaskVisible else dirtyFlagsMaskNotVisible
            }

            // Worked case: a null state gives visible false and zero points, so the scan button
            // becomes INVISIBLE (4) and the label shows the formatted text for 0. A visible state
            // with a profile shows the button (0) and that profile's availablePoints.
            val points = if (user != null) user.availablePoints else 0
            visibility = if (visible) 0 else 4
            stateCurrencyValue = label.resources.getString(
                2132017587,
                DurationFormatter.format(points, false)
            )
        }


        // Click listeners are attached only on bit 0x2, that is once after construction or after
        // invalidateAll, because they never change with the state.
        if (dirty and 0x0000000000000002L != 0L) {
            secondButton.setOnClickListener(scanClickListener)
            firstButton.setOnClickListener(backClickListener)
        }

        if (dirty and 0x0000000000000003L != 0L) {
            secondButton.visibility = visibility
            label.text = stateCurrencyValue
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

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x0000000000000002L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered by this binding, so field changes never mark anything
     * dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }


}

// 0x08
private val dirtyFlagsMaskVisible = 0x0000000000000008L
// 0x04
private val dirtyFlagsMaskNotVisible = 0x0000000000000004L
