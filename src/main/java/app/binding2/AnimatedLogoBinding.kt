/*
 * Binds a splash view model to a layout with a root ConstraintLayout and a logo ImageView. Pending
 * work is tracked as bits in dirtyFlags: 1 when the observed state live data changes, 2 when a new
 * item is set, and 4 for a full invalidation. executeBindings takes and clears those bits under
 * the lock. It re-registers the item's stateLiveData, navigates from the root layout using the
 * current event, and posts an overshoot animation for the logo when the item changed or everything
 * was invalidated.
 */
package app.binding2

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.binding.navigateFromView
import app.deeplink.OvershootTranslator
import app.deeplink.SplashViewModel
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import com.galdatec.hatch.R

/**
 * mapped holds three views; index 2 is passed to the superclass rather than kept here.
 */
class AnimatedLogoBinding private constructor(component: DataBindingComponent?, view: View, mapped: Array<Any?>) :
    RootViewBinding(component, view, mapped[2] as View) {

    /**
     * mapBindings fills a three-slot array, placing logoView2 at slot 2 through viewIdIndexes.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, androidx.databinding.BindingAccess.mapBindings(component, view, 3, null, viewIdIndexes))

    val rootLayout: ConstraintLayout
    val logoView: ImageView
    var dirtyFlags: Long

    init {
        // All bits are set so that hasPendingBindings is true until invalidateAll narrows the
        // flags to 4.
        dirtyFlags = -1L
        rootLayout = mapped[0] as ConstraintLayout
        rootLayout.tag = null
        logoView = mapped[1] as ImageView
        logoView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces any pending bits with 4, which falls inside both the mask 7 and the
            // mask 6, so the next pass runs navigation and animation.
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(id: Int, value: Any?, subField: Int): Boolean {
        // Only slot 0, where stateLiveData is registered in executeBindings, is observed.
        if (id != 0) return false
        val liveData = value as MutableLiveData<*>?
        if (subField == 0) {
            synchronized(this) {
                // Bit 1 only passes the mask 7, so a new live data value re-navigates without
                // replaying the logo animation.
                dirtyFlags = dirtyFlags or 1L
                return true
            }
        }
        return false
    }

    override fun setVariable(id: Int, rawValue: Any?): Boolean {
        if (16 != id) return false
        setItem(rawValue as SplashViewModel?)
        return true
    }

    override fun setItem(item: SplashViewModel?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            // Flags are read and cleared in one locked step, so changes made while binding set
            // fresh bits for the next pass.
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = item
        // For example, flags 1 gives 1 and 7 = 1, so navigation runs, and 1 and 6 = 0, so no
        // animation is posted.
        val hasLiveData = flags and 7L

        var oneShotEvent: OneShotEvent<NavigationTarget>? = null
        var liveData: MutableLiveData<OneShotEvent<NavigationTarget>>? = null

        if (hasLiveData != 0L) {
            liveData = if (viewModel != null) viewModel.stateLiveData else null
            // The registration is refreshed each pass, so a swapped item's live data is what later
            // reaches onFieldChange.
            super.updateLiveDataRegistration(0, liveData)
            oneShotEvent = if (liveData != null) liveData.getValue() else null
        }

        if (hasLiveData != 0L) {
            // The event is null when there is no item or no live data.
            rootLayout.navigateFromView(oneShotEvent)
        }

        if (flags and 6L != 0L) {
            val delay = logoView.resources.getInteger(R.integer.gift_card_animation_duration)
            val logoV = logoView
            val containerV = container
            // Posting to the logo's parent runs the translator later on the UI thread instead of
            // inside this binding pass.
            val lock = if (viewModel != null) viewModel.lock else null
            (logoV.parent as ViewGroup).post(OvershootTranslator(logoV, containerV, delay, lock))
        }
    }

    companion object {
        /**
         * Maps the logoView2 id to slot 2 of the mapped array, the view handed to the superclass.
         */
        val viewIdIndexes = SparseIntArray()

        init {
            viewIdIndexes.put(R.id.logoView2, 2)
        }
    }
}
