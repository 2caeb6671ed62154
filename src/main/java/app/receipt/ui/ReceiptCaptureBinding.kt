/*
 * Binds the receipt capture screen to a CommerceViewModel: switching between online and in-store
 * modes, a text summary of items, starting and stopping a camera preview, and forwarding
 * navigation events. Six observables on the view model are registered as local fields 0 to 5;
 * onFieldChange turns each change into one dirty bit, setViewModel adds 0x40 and invalidateAll
 * sets 0x80. executeBindings takes and clears the flags, rereads and re-registers only the
 * observables whose bit or 0xc0 is set, then pushes the results into views. The click listener
 * classes write back into the view model, which marks fields dirty and causes another pass.
 */
package app.receipt.ui

import com.galdatec.hatch.R
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.binding.navigateInActivity
import app.receipt.form.CommerceViewModel
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import app.ui.binding2.ClickListenerBinding
import camera.CameraHandler
import camera.CameraStartListener
import com.galdatec.hatch.receipt.presentation.view.ReceiptDataOrigin
import lifecycle.CameraLifecycleOwner
import result.InStoreReceiptResult
import result.OnlineReceiptResult
import app.ui.NavigationTarget
import androidx.core.content.ContextCompat

class ReceiptCaptureBinding private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
) : ReceiptActionBinding(
        component,
        view,
        bindings[11] as LinearLayout,
        bindings[1] as FrameLayout,
        bindings[8] as Button,
        bindings[4] as PreviewView,
        bindings[0] as ConstraintLayout
) {

    /**
     * Slot 10 comes from the included back-button layout; later code dereferences it with !!.
     */
    val layoutBackButton: ClickListenerBinding? = bindings[10] as ClickListenerBinding?
    val onlineButton: Button = bindings[2] as Button
    val inStoreButton: Button = bindings[3] as Button
    val onlineSection: LinearLayout = bindings[5] as LinearLayout
    val inStoreSection: LinearLayout = bindings[6] as LinearLayout
    val receiptSummaryText: TextView = bindings[7] as TextView
    val submitButton: Button = bindings[9] as Button

    /**
     * Listener instances are created on the first pass with a view model and reused afterwards;
     * each pass only reassigns their model.
     */
    var _onlineModeListener: OnlineModeClickListener? = null
    var _cancelListener: CancelClickListener? = null
    var _inStoreModeListener: InStoreModeClickListener? = null
    var _submitListener: SubmitClickListener? = null

    // 0x1..0x20: observed fields 0..5 changed, 0x40: view model set, 0x80: full rebind requested
    var dirtyFlags: Long = -0x1

    /**
     * Maps twelve slots using the include table and the id table from the companion object.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
            component,
            view,
            androidx.databinding.BindingAccess.mapBindings(component, view, 12, sIncludes, sViewsWithIds)
    )

    /**
     * Clears lookup tags on mapped views, tags the root, and calls invalidateAll so the first pass
     * runs with 0x80 and binds every view.
     */
    init {
        cameraContainer.tag = null
        setContainedBinding(layoutBackButton)
        onlineButton.tag = null
        inStoreButton.tag = null
        onlineSection.tag = null
        inStoreSection.tag = null
        receiptSummaryText.tag = null
        submitButton.tag = null
        cameraFrame.tag = null
        previewView.tag = null
        captureButton.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * ORs 0x40 so pending field bits survive; 0x40 falls inside every mask in executeBindings, so
     * a new model rebinds all views.
     */
    override fun setViewModel(viewModel: CommerceViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * Reports pending work if any own bit is set or the included back-button binding has its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (layoutBackButton!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns 0x80, discarding field bits, since a full rebind covers them.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        layoutBackButton!!.invalidateAll()
        requestRebind()
    }

    /**
     * Local ids 0 to 5 match the updateRegistration calls in executeBindings; an unknown id
     * returns false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, ref: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelOnlineMode(ref as ObservableBoolean?, fieldId)
            1 -> return onChangeViewModelInStoreMode(ref as ObservableBoolean?, fieldId)
            2 -> return onChangeViewModelCameraActive(ref as ObservableField<*>?, fieldId)
            3 -> return onChangeViewModelSummaryItems(ref as ObservableField<*>?, fieldId)
            4 -> return onChangeViewModelSummaryVisible(ref as ObservableBoolean?, fieldId)
            5 -> return onChangeViewModelNavigation(ref as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 (the whole observable changed) sets bit 0x1; each handler below follows the
     * same pattern with its own bit, 0x2 through 0x20.
     */
    private fun onChangeViewModelOnlineMode(viewModel: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelInStoreMode(viewModel: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCameraActive(viewModel: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSummaryItems(viewModel: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSummaryVisible(viewModel: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelNavigation(viewModel: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 16 is accepted, the same id setViewModel notifies.
     */
    override fun setVariable(variableId: Int, ref: Any?): Boolean {
        when (variableId) {
            16 -> {
                setViewModel(ref as CommerceViewModel?)
                return true
            }
        }
        return false
    }

    /**
     * Locals keep their defaults (false, null, 0) when their block is skipped, and later view
     * updates are guarded by the same masks, so defaults never reach views unintentionally.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        var onlineModeEnabled = false
        var onlineModeEnabled1 = false
        var cameraHandler: CameraHandler? = null
        var cameraActiveEvent: OneShotEvent<*>? = null
        var cameraLifecycleOwner: CameraLifecycleOwner? = null
        var receiptUtil = 0
        var summaryViewGoneVisibleInvisible = 0
        var summaryItems: List<Pair<Number, Boolean>>? = null
        var navigationNavigationEventHandled: OneShotEvent<NavigationTarget>? = null
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var onlineModeListener: OnlineModeClickListener? = null
        var cancelListener: CancelClickListener? = null
        var inStoreModeListener: InStoreModeClickListener? = null
        var submitListener: SubmitClickListener? = null
        // 0xff covers every field bit plus the model and full-rebind bits; with no bit set only
        // the included binding executes.
        if ((dirtyFlags and 0xffL) != 0L) {
            // 0xc0 is model-set or full rebind; with a null view model the listeners stay null and
            // the click handlers below are cleared.
            if ((dirtyFlags and 0xc0L) != 0L && viewModel != null) {
                onlineModeListener =
                        this._onlineModeListener ?: OnlineModeClickListener().apply {
                            _onlineModeListener = this
                        }
                onlineModeListener.model = viewModel
                cancelListener =
                        this._cancelListener ?: CancelClickListener().apply {
                            _cancelListener = this
                        }
                cancelListener.model = viewModel
                inStoreModeListener =
                        this._inStoreModeListener ?: InStoreModeClickListener().apply {
                            _inStoreModeListener = this
                        }
                inStoreModeListener.model = viewModel
                submitListener =
                        this._submitListener ?: SubmitClickListener().apply {
                            _submitListener = this
                        }
                submitListener.model = viewModel
            }
            // Re-registering on each read makes the binding observe whichever observable the
            // current view model exposes.
            if ((dirtyFlags and 0xc1L) != 0L) {
                val onlineMode = viewModel?.onlineMode
                updateRegistration(0, onlineMode)
                onlineModeEnabled = onlineMode?.get() ?: false
                onlineModeEnabled1 = !onlineModeEnabled
            }
            // Handler and lifecycle owner are read only here, so the camera block below acts only
            // when this block ran in the same pass.
            if ((dirtyFlags and 0xc4L) != 0L) {
                val cameraActive = viewModel?.cameraActive
                if (viewModel != null) {
                    cameraHandler = viewModel.cameraHandler
                    cameraLifecycleOwner = viewModel.lifecycleOwner
                }
                updateRegistration(2, cameraActive)
                cameraActiveEvent = if (cameraActive != null) cameraActive.get() as OneShotEvent<*>? else null
            }
            // Example: inStoreMode true gives 0 (VISIBLE); false or a null view model gives GONE.
            if ((dirtyFlags and 0xc2L) != 0L) {
                val inStoreMode1 = viewModel?.inStoreMode
                updateRegistration(1, inStoreMode1)
                val inStoreModeEnabledIsVisibleGone = inStoreMode1?.get() ?: false
                if ((dirtyFlags and 0xc2L) != 0L) {
                    dirtyFlags =
                            if (inStoreModeEnabledIsVisibleGone) dirtyFlags or 0x200L else dirtyFlags or 0x100L
                }
                receiptUtil = if (inStoreModeEnabledIsVisibleGone) 0 else View.GONE
            }
            // The summary list holds a string resource id and a flag per entry.
            if ((dirtyFlags and 0xc8L) != 0L) {
                val summaryItems2 = viewModel?.summaryItems
                updateRegistration(3, summaryItems2)
                summaryItems = if (summaryItems2 != null) summaryItems2.get() as List<Pair<Number, Boolean>>? else null
            }
            // Example: summaryVisible true gives 0 (VISIBLE); false or missing gives GONE.
            if ((dirtyFlags and 0xd0L) != 0L) {
                val summaryVisible1 = viewModel?.summaryVisible
                updateRegistration(4, summaryVisible1)
                val summaryVisible = summaryVisible1?.get() ?: false
                if ((dirtyFlags and 0xd0L) != 0L) {
                    dirtyFlags =
                            if (summaryVisible) dirtyFlags or 0x800L else dirtyFlags or 0x400L
                }
                summaryViewGoneVisibleInvisible = if (summaryVisible) 0 else View.GONE
            }
            // Registered as LiveData, so it depends on the lifecycle owner set through
            // setLifecycleOwner.
            if ((dirtyFlags and 0xe0L) != 0L) {
                val navigation = viewModel?.navigation
                updateLiveDataRegistration(5, navigation)
                if (navigation != null) {
                    navigationNavigationEventHandled = navigation.getValue()
                }
            }
        }
        if ((dirtyFlags and 0xc0L) != 0L) {
            layoutBackButton!!.setListener(cancelListener)
            onlineButton.setOnClickListener(onlineModeListener)
            inStoreButton.setOnClickListener(inStoreModeListener)
            submitButton.setOnClickListener(submitListener)
        }
        // Example: onlineMode true leaves the online button disabled and selected and the in-store
        // button enabled and unselected; false swaps both.
        if ((dirtyFlags and 0xc1L) != 0L) {
            onlineButton.isEnabled = onlineModeEnabled1
            onlineButton.isSelected = onlineModeEnabled
            inStoreButton.isEnabled = onlineModeEnabled
            inStoreButton.isSelected = onlineModeEnabled1
        }
        // The in-store mode flag drives the online section and the camera frame together.
        if ((dirtyFlags and 0xc2L) != 0L) {
            onlineSection.visibility = receiptUtil
            cameraFrame.visibility = receiptUtil
        }
        // The camera block runs after this one, so when both are dirty and a camera event is
        // delivered, it decides the preview's final visibility.
        if ((dirtyFlags and 0xd0L) != 0L) {
            inStoreSection.visibility = summaryViewGoneVisibleInvisible
            previewView.visibility = summaryViewGoneVisibleInvisible
        }
        // Example: entries (A, true) and (B, false) produce "A", a line break, then "B  ✓" in the
        // colour span and a final line break; a null list sets null text.
        if ((dirtyFlags and 0xc8L) != 0L) {
            receiptSummaryText.text = summaryItems?.let {
                val color = androidx.core.content.ContextCompat.getColor(receiptSummaryText.context, 2131099848)
                SpannableStringBuilder().apply {
                    it.forEach { (resource, strike) ->
                        val text = receiptSummaryText.resources.getString(resource.toInt())
                        // Entries whose flag is true are appended as plain text with no mark or
                        // colour.
                        if (strike) {
                            append("$text")
                        } else {
                            val span = ForegroundColorSpan(color)
                            val spanStart = length
                            append("$text  \u2713")
                            // The span covers exactly the text just appended, from spanStart to
                            // the new length.
                            setSpan(span, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        append(System.lineSeparator())
                    }
                }
            }
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            val view = previewView
            val handler = cameraHandler
            val lifecycleOwner = cameraLifecycleOwner
            if (cameraActiveEvent != null && handler != null && lifecycleOwner != null) {
                // A null result, like a missing event, handler or owner, leaves the camera and
                // preview untouched.
                val active = cameraActiveEvent.getContentIfNotHandled() as Boolean?
                if (active != null) {
                    val executor = handler.executor
                    if (active) {
                        view.visibility = View.VISIBLE
                        // Move the preview to the back of its parent so other views draw above it.
                        val group = view.parent as ViewGroup
                        group.removeView(view)
                        group.addView(view, 0)
                        Logger2.log(handler.simpleName, 4, "openCamera")
                        // The start listener runs on the handler's executor once the provider
                        // future completes; visibility and view order are already set by then.
                        handler.cameraProviderFuture.value.addListener(
                                CameraStartListener(view, handler, lifecycleOwner),
                                executor
                        )
                    } else {
                        // The stop is queued first and the preview hidden right after, without
                        // waiting for the stop to finish.
                        Logger2.log(handler.simpleName, 4, "closeCamera")
                        handler.cameraProviderFuture.value.addListener(
                                CameraStopListener(handler),
                                executor
                        )
                        view.visibility = View.GONE
                    }
                }
            }
        }
        if ((dirtyFlags and 0xe0L) != 0L) {
            // Receives null when the view model or its navigation value is missing.
            captureButton.navigateInActivity(navigationNavigationEventHandled)
        }
        // The included back-button binding runs after its listener was set above.
        executeBindingsOn(layoutBackButton!!)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        layoutBackButton!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Setting onlineMode fires local field 0, so the next pass updates both buttons' enabled and
     * selected states.
     */
    class OnlineModeClickListener : View.OnClickListener {
        lateinit var model: CommerceViewModel

        override fun onClick(view: View) {
            model.onlineMode.set(true)
            model.modeSelection.select(model.onlineOption)
            model.onModeChanged()
            Analytics.track(AnalyticsEvent.OnlineModeSelected)
        }
    }

    /**
     * Posts a one-shot navigation event; local field 5 marks 0x20 and the next pass hands it to
     * captureButton.navigateInActivity.
     */
    class CancelClickListener : View.OnClickListener {
        lateinit var model: CommerceViewModel

        override fun onClick(view: View) {
            model.navigation.setValue(OneShotEvent(NavigationTarget.EmptyMediaItem))
        }
    }

    /**
     * Sets onlineMode to false; the inStoreMode observable is not written here.
     */
    class InStoreModeClickListener : View.OnClickListener {
        lateinit var model: CommerceViewModel

        override fun onClick(view: View) {
            model.onlineMode.set(false)
            model.modeSelection.select(model.inStoreOption)
            model.onModeChanged()
            Analytics.track(AnalyticsEvent.InStoreModeSelected)
        }
    }

    class SubmitClickListener : View.OnClickListener {
        lateinit var model: CommerceViewModel

        override fun onClick(view: View) {
            // The result type follows the current onlineMode value; both are tagged MANUAL, and
            // the analytics event is tracked in either case.
            if (model.onlineMode.get()) {
                val origin = ReceiptDataOrigin.MANUAL
                val receiptData = model.onlineReceiptData
                model.onReceiptResult(OnlineReceiptResult(origin, receiptData))
            } else {
                val origin = ReceiptDataOrigin.MANUAL
                val receiptData = model.inStoreReceiptData
                model.onReceiptResult(InStoreReceiptResult(origin, receiptData))
            }
            Analytics.track(AnalyticsEvent.ManualReceiptSubmitted)
        }
    }

    companion object {
        /**
         * Twelve slots; the layout at slot 1 includes layout_back_button into slot 10.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(12)
        val sViewsWithIds = SparseIntArray()

        init {
            sIncludes.setIncludes(1, arrayOf("layout_back_button"), intArrayOf(10), intArrayOf(R.layout.layout_back_button))
            // The view with id inStoreContainer maps to slot 11, the LinearLayout passed first to
            // the superclass.
            sViewsWithIds.put(R.id.inStoreContainer, 11)
        }
    }

}
