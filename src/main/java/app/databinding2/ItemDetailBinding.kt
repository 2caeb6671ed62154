/*
 * Binds an EditorViewModel to a reward redemption detail screen, keeping the pending work as bits
 * in mDirtyFlags. Five model observables are registered in slots 0–4, and a change in slot n sets
 * bit 1 << n. setViewModel sets 0x20 and invalidateAll sets 0x40. Each change requests a rebind,
 * and executeBindings then takes the bits under the lock, re-registers the changed observables,
 * updates only the views that depend on them and finally runs the three included bindings. Clicks
 * come back through five ClickCallback ids, which onClick turns into model calls or a redemption
 * request.
 */
package app.databinding2

import address.regions.Address
import address.regions.AddressValidator
import address.regions.ReceiptRepository
import address.regions.RegionsHolder
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.binding.Banner
import app.binding.bindBanner
import app.binding.navigateFromView
import androidx.databinding.DataBindingComponent as BindingComponent
import androidx.databinding.ObservableBoolean as ParcelableFlag
import androidx.databinding.ObservableField as ObservableValue
import app.rewards.EditorViewModel
import app.rewards.RedeemResultObserver
import app.rewards.RewardRedeemTracker
import app.ui.OneShotEvent
import app.ui.binding2.ClickListenerBinding
import app.ui.binding2.ImageButtonBinding
import app.ui.binding2.SelectableBinding
import callback.ClickCallback
import com.galdatec.hatch.R
import app.feed.RedeemRewardData
import textbindings.TextBinder
import app.ui.NavigationTarget

/**
 * The private constructor takes the array filled by mapBindings, and each fixed index selects one
 * view or included binding. Indices 2, 0 and 19 go to the superclass as rootLayout,
 * coordinatorLayout and the footer LinearLayout.
 */
class ItemDetailBinding private constructor(
    bindingComponent: BindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : FooterBinding(
    bindingComponent,
    root,
    bindings[2] as ConstraintLayout,
    bindings[0] as CoordinatorLayout,
    bindings[19] as LinearLayout
), ClickCallback.ClickHandler {

    // Pending rebind bits; 0x40 requests a full rebind including click listeners.
    var mDirtyFlags = -1L
    val subtitleView: TextView
    val countView: TextView
    val totalView: TextView
    val detailView: TextView
    val actionButton: Button
    /**
     * This and the two other included bindings are typed nullable, but every later use
     * dereferences them with !!, so all three includes must be present in the layout.
     */
    val loadingLayout: SelectableBinding?
    val contentFrame: FrameLayout
    val backButtonLayout: ClickListenerBinding?
    val closeButtonLayout: ImageButtonBinding?
    val statusView: TextView
    val labelView: TextView
    val infoLayout: ConstraintLayout
    val addressView: TextView
    val closeButton: ImageButton
    val dividerView: View
    val footerLayout: LinearLayout
    /**
     * The last number passed to each ClickCallback is the id onClick switches on: refresh 1, back
     * 2, info 3, close 4, action 5.
     */
    val actionListener: ClickCallback
    val backListener: ClickCallback
    val closeListener: ClickCallback
    val infoListener: ClickCallback
    val refreshListener: ClickCallback
    /** The back and close buttons' row and the scrolled content, which take the window insets. */
    val headerLayout: ConstraintLayout get() = rootLayout
    /**
     * Looks the view up on every access, and the !! throws if the layout has no
     * R.id.scroll_container.
     */
    val scrollContainer: View get() = root.findViewById<View>(R.id.scroll_container)!!

    /**
     * Maps 20 binding slots from the view tree, using the include and id tables built in the
     * companion object.
     */
    constructor(bindingComponent: BindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds),
    )

    /**
     * Clears the tags on every bound view, attaches the included bindings so they rebind along
     * with this one, builds the listeners and then schedules the first full bind through
     * invalidateAll.
     */
    init {
        rootLayout.setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        subtitleView = bindings[10] as TextView
        subtitleView.setTag(null)
        countView = bindings[11] as TextView
        countView.setTag(null)
        totalView = bindings[12] as TextView
        totalView.setTag(null)
        detailView = bindings[13] as TextView
        detailView.setTag(null)
        actionButton = bindings[14] as Button
        actionButton.setTag(null)
        loadingLayout = bindings[18] as SelectableBinding?
        if (loadingLayout != null) {
            setContainedBinding(loadingLayout)
        }
        contentFrame = bindings[15] as FrameLayout
        contentFrame.setTag(null)
        backButtonLayout = bindings[16] as ClickListenerBinding?
        if (backButtonLayout != null) {
            setContainedBinding(backButtonLayout)
        }
        closeButtonLayout = bindings[17] as ImageButtonBinding?
        if (closeButtonLayout != null) {
            setContainedBinding(closeButtonLayout)
        }
        statusView = bindings[3] as TextView
        statusView.setTag(null)
        labelView = bindings[4] as TextView
        labelView.setTag(null)
        infoLayout = bindings[5] as ConstraintLayout
        infoLayout.setTag(null)
        addressView = bindings[6] as TextView
        addressView.setTag(null)
        closeButton = bindings[7] as ImageButton
        closeButton.setTag(null)
        dividerView = bindings[8] as View
        dividerView.setTag(null)
        footerLayout = bindings[9] as LinearLayout
        footerLayout.setTag(null)
        coordinatorLayout.setTag(null)
        setRootTag(root)
        // executeBindings wires refreshListener (id 1) to the back-button include and backListener
        // (id 2) to the close-button include, so the names do not match the buttons they serve.
        actionListener = ClickCallback(this, 5)
        backListener = ClickCallback(this, 2)
        closeListener = ClickCallback(this, 4)
        infoListener = ClickCallback(this, 3)
        refreshListener = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Checks its own flags under the lock first, then asks each included binding, and returns true
     * if any work is pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (backButtonLayout!!.hasPendingBindings()) {
            return true
        }
        if (closeButtonLayout!!.hasPendingBindings()) {
            return true
        }
        if (loadingLayout!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigning 64 replaces any earlier bits instead of adding to them. This loses nothing,
     * because every mask tested in executeBindings contains 0x40, so a full rebind refreshes all
     * views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64
        }
        backButtonLayout!!.invalidateAll()
        closeButtonLayout!!.invalidateAll()
        loadingLayout!!.invalidateAll()
        requestRebind()
    }

    /**
     * The local field id is the registration slot used in executeBindings, and the matching
     * handler sets bit 1 << id. An unknown id returns false, which reports that nothing was
     * invalidated.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelDetailState(observable as LiveData<*>?, fieldId)
            1 -> return onChangeViewModelSelectedItem(observable as ObservableValue<*>?, fieldId)
            2 -> return onChangeViewModelResultState(observable as LiveData<*>?, fieldId)
            3 -> return onChangeViewModelLoadingFlag(observable as ParcelableFlag?, fieldId)
            4 -> return onChangeViewModelSelectedOption(observable as ObservableValue<*>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, a change of the whole observable, marks the slot dirty. Any other property
     * id returns false and leaves the flags alone.
     */
    private fun onChangeViewModelDetailState(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
            return true
        }
        return false
    }

    private fun onChangeViewModelSelectedItem(observable: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelResultState(observable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoadingFlag(observable: ParcelableFlag?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSelectedOption(observable: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    /**
     * Passes the owner on to each include so that their LiveData observers follow the same
     * lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        backButtonLayout!!.setLifecycleOwner(lifecycleOwner)
        closeButtonLayout!!.setLifecycleOwner(lifecycleOwner)
        loadingLayout!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Every branch does nothing while no view model is set.
     */
    override fun onClick(sender: View, clickId: Int) {
        when (clickId) {
            // Posting this event into resultState sets dirty bit 0x4 through slot 2, and the next
            // executeBindings hands it to navigateFromView.
            1 -> {
                val model = viewModel
                if (model != null) {
                    model.resultState.setValue(OneShotEvent(NavigationTarget.EmptyMediaItem))
                }
            }
            2 -> {
                val model = viewModel
                if (model != null) {
                    model.reset()
                }
            }
            3 -> {
                val model = viewModel
                if (model != null) {
                    model.applyItem()
                }
            }
            4 -> {
                val model = viewModel
                if (model != null) {
                    model.applyItem()
                }
            }
            // Example: with an option that does not need shipping and no address, the first test
            // passes and the address is null, so applyItem runs. With the same option and any
            // address, even an incomplete one, redemption goes ahead. With no option but a
            // complete address, the check passes and the branch below does nothing.
            5 -> {
                val model = viewModel
                if (model != null) {
                    val selectedOption = model.selectedOption.get()

                    val selectedAddress = model.selectedItem.get()
                    // A missing address, or an incomplete one when there is no option or the option
                    // needs shipping, sends the user back through applyItem instead of redeeming.
                    if (selectedOption == null || selectedOption.shippingRequired || selectedAddress == null) {
                        if (selectedAddress == null || !AddressValidator.isComplete(selectedAddress)) {
                            model.applyItem()
                            return
                        }
                    }

                    // Reads selectedOption again and proceeds only if it is not null.
                    val requestedItem = model.selectedOption.get()
                    if (requestedItem != null) {
                        // Setting loadingFlag sets dirty bit 0x8 through slot 3, which makes
                        // executeBindings show the loading include.
                        model.loadingFlag.set(true)
                        // The `!!` here relies on the check above having passed, which returns
                        // whenever no address is selected.
                        val request = RedeemRewardData(requestedItem.id, requestedItem.quantity, model.selectedItem.get()!!)
                        val redeemResultObserver = RedeemResultObserver(model)

                        model.prefs.execute(request, redeemResultObserver)
                    }
                }
            }
        }
    }

    /**
     * Only variable id 16, the view model, is accepted. Every other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            16 -> {
                setViewModel(value as EditorViewModel?)
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x20 is part of every model-dependent mask, so replacing the model re-registers all five
     * observables against the new instance and refreshes the email.
     */
    override fun setViewModel(variableValue: EditorViewModel?) {
        viewModel = variableValue
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * The bits are copied and cleared under the lock, so a change that arrives while binding sets
     * new bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var hasOption = false
        var hasVariation = false
        var quantityText: String? = null
        var detailVisibility = 0
        var infoStatusMessage: String? = null
        var detailEmail: String? = null
        val model = viewModel
        var detailStateValue: OneShotEvent<Banner>? = null
        var loadingVisibility = 0
        var totalText: String? = null
        var selectedAddress: Address? = null
        var optionValue: RewardRedeemTracker.RewardToRedeem? = null
        var resultStateValue: OneShotEvent<NavigationTarget>? = null
        var variationVisibility = 0
        // The mask 0x61 fires when detailState changed (0x1), when the model was replaced (0x20)
        // or on a full rebind (0x40). The masks below follow the same pattern for their own slot
        // bits.
        if (dirtyFlags and 0x61 != 0L) {
            val detailState = if (model != null) model.detailState else null
            updateLiveDataRegistration(0, detailState)
            detailStateValue = detailState?.value
        }
        if (dirtyFlags and 0x62 != 0L) {
            val selectedItem = if (model != null) model.selectedItem else null
            updateRegistration(1, selectedItem)
            selectedAddress = selectedItem?.get()
        }
        if (dirtyFlags and 0x64 != 0L) {
            val resultState = if (model != null) model.resultState else null
            updateLiveDataRegistration(2, resultState)
            resultStateValue = resultState?.value
        }
        if (dirtyFlags and 0x68 != 0L) {
            val loadingFlag = if (model != null) model.loadingFlag else null
            updateRegistration(3, loadingFlag)
            val isLoading = loadingFlag?.get() ?: false
            if (dirtyFlags and 0x68 != 0L) {
                dirtyFlags = dirtyFlags or if (isLoading) 0x10000L else 0x8000L
            }
            // The values 0 and 8 are View.VISIBLE and View.GONE, so the loading include is shown
            // only while the flag is true.
            loadingVisibility = if (isLoading) 0 else 8
        }
        if (dirtyFlags and 0x70 != 0L) {
            val selectedOption = if (model != null) model.selectedOption else null
            updateRegistration(4, selectedOption)
            optionValue = selectedOption?.get()
            hasOption = optionValue != null
            if (dirtyFlags and 0x70 != 0L) {
                if (hasOption) {
                    dirtyFlags = dirtyFlags or 0x1000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800L
                }
            }
            // When no option is selected, the quantity and the points are both 0, so both texts
            // become "0".
            val quantity = optionValue?.quantity ?: 0
            val numberOfPoints = optionValue?.numberOfPoints ?: 0
            // This is false when there is no model or no option. When it is true, the label, info
            // row and divider are shown and the first of the two status strings is used.
            val shippingRequired = model != null && optionValue?.shippingRequired ?: false
            if (dirtyFlags and 0x70 != 0L) {
                dirtyFlags = dirtyFlags or if (shippingRequired) 0x4100L else 0x2080L
            }
            // Example: 250 points at quantity 2 gives a totalText of "500".
            val totalPoints = numberOfPoints * quantity
            quantityText = quantity.toString()
            detailVisibility = if (shippingRequired) 0 else 8
            infoStatusMessage = statusView.resources.getString(if (shippingRequired) 2132017374 else 2132017871)
            totalText = totalPoints.toString()
        }
        // Bit 0x1000 is only set in the branch above when an option exists, so hasVariation needs
        // both an option and a non-null variation. The footer is visible only then.
        hasVariation = dirtyFlags and 0x1000L != 0L && optionValue?.variation != null
        if (dirtyFlags and 0x70 != 0L) {
            if (!hasOption) {
                hasVariation = false
            }
            if (dirtyFlags and 0x70 != 0L) {
                dirtyFlags = if (hasVariation) dirtyFlags or 0x400L else dirtyFlags or 0x200L
            }
            variationVisibility = if (hasVariation) 0 else 8
        }
        if (dirtyFlags and 0x70 != 0L) {
            // The subtitle is written only when a variation exists, so with no variation it keeps
            // whatever text it had before.
            optionValue?.variation?.let {
                subtitleView.setText("${it.color}, ${it.size}")
            }
            TextBinder.setText(countView, quantityText)
            TextBinder.setText(totalView, totalText)
            TextBinder.setText(statusView, infoStatusMessage)
            labelView.visibility = detailVisibility
            infoLayout.visibility = detailVisibility
            dividerView.visibility = detailVisibility
            footerLayout.visibility = variationVisibility
        }
        // repo is not registered as an observable, so the email is refreshed only when the model
        // is set or on a full rebind.
        if (dirtyFlags and 0x60 != 0L) {
            val repo = model?.repo
            detailEmail = repo?.email
            TextBinder.setText(detailView, detailEmail)
        }
        // The click listeners are attached only on a full rebind. setViewModel alone does not
        // reattach them, and it does not need to, because they read viewModel when clicked.
        if (dirtyFlags and 0x40 != 0L) {
            actionButton.setOnClickListener(actionListener)
            backButtonLayout!!.setListener(refreshListener)
            closeButtonLayout!!.setListener(backListener)
            infoLayout.setOnClickListener(infoListener)
            closeButton.setOnClickListener(closeListener)
        }
        if (dirtyFlags and 0x68 != 0L) {
            loadingLayout!!.root.visibility = loadingVisibility
        }
        if (dirtyFlags and 0x61 != 0L) {
            contentFrame.bindBanner(detailStateValue)
        }
        // When no address is selected, or every part of it is empty, the text is four newlines.
        if (dirtyFlags and 0x62 != 0L) {
            var addressTextValue = "\n\n\n\n"
            selectedAddress?.let { address ->
                val firstName = address.firstName ?: ""
                val lastName = address.lastName ?: ""
                val street = address.street ?: ""
                val city = address.city ?: ""
                val state = address.state ?: ""
                val zip = address.zip ?: ""
                val telephone = address.telephone ?: ""
                // Maps the country code to a name from the repository's country list. An unknown
                // or null code gives "". The cast throws if RegionsHolder.STATES holds anything
                // other than a ReceiptRepository.
                val countryName = address.country?.let { code ->
                    (RegionsHolder.STATES.value as ReceiptRepository).countries.firstOrNull { it.code == code }?.name
                } ?: ""
                val addressTextTemp = if (firstName.isEmpty() && lastName.isEmpty() && street.isEmpty() && city.isEmpty() && state.isEmpty() && zip.isEmpty() && countryName.isEmpty() && telephone.isEmpty()) {
                    "\n\n\n\n"
                } else {
                    // Empty parts keep their separators. For example, an address with only street
                    // "S" produces " \nS\n  \n\n\n".
                    buildString {
                        append(firstName)
                        append(" ")
                        append(lastName)
                        append("\n")
                        append(street)
                        append("\n")
                        append(city)
                        append(" ")
                        append(state)
                        append(" ")
                        append(zip)
                        append("\n")
                        append(countryName)
                        append("\n\n")
                        append(telephone)
                    }
                }
                addressTextValue = addressTextTemp
            }
            addressView.setText(addressTextValue)
        }
        if (dirtyFlags and 0x64 != 0L) {
            // Hands the latest navigation event to the coordinator layout whenever resultState
            // changes or the model is replaced.
            coordinatorLayout.navigateFromView(resultStateValue)
        }
        // The includes are bound after this binding on every pass, whatever bits were dirty.
        executeBindingsOn(backButtonLayout!!)
        executeBindingsOn(closeButtonLayout!!)
        executeBindingsOn(loadingLayout!!)
    }

    /**
     * Slot 1 holds the loading include at binding index 18, and slot 2 holds the back and close
     * button includes at 16 and 17. footerLayout is mapped by id to index 19.
     */
    companion object {
        private val sIncludes = IncludedLayouts(20)
        private val sViewsWithIds: SparseIntArray
        init {
            sIncludes.setIncludes(1, arrayOf("layout_loading"), intArrayOf(18), intArrayOf(R.layout.layout_loading))
            sIncludes.setIncludes(2, arrayOf("layout_back_button", "layout_close_button"), intArrayOf(16, 17), intArrayOf(R.layout.layout_back_button, R.layout.layout_close_button))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.footerLayout, 19)
        }
    }
}
