package app.receipt.ui

import com.galdatec.hatch.R
import address.regions.PaymentMethod
import address.regions.ReceiptRepository
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import app.binding.Banner as BannerContent
import app.binding.ClickForwarder
import app.binding.IntSelectionCallback
import app.binding.attachDatePicker
import app.binding.bindBanner
import app.binding.bindDropdownList
import app.binding.setFieldErrorWithColor
import app.receipt.form.ActionClickListener
import app.receipt.form.FormDateListener
import app.receipt.form.InStoreReceiptViewModel
import app.receipt.form.SubmitBinding
import app.receipt2.InStoreReceipt
import app.receipt2.ReceiptType
import app.receipt3.ReceiptFieldHint
import app.receipt3.ReceiptTextUtils
import logging.logTag
import app.ui.DurationFormatter
import app.ui.OneShotEvent
import app.ui.binding2.ImageButtonBinding
import app.ui.binding2.SelectableBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import java.util.Calendar
import java.util.Date

/**
 * Slot indices in the bindings array are fixed by the layout: every cast below must use the index
 * mapBindings filled for that view, so 17 and 16 must match the included layouts registered in the
 * companion object.
 */
internal class ReceiptFormBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : BaseReceiptFormBinding(bindingComponent, view, bindings[0] as FrameLayout, bindings[12] as AutoCompleteTextView) {

    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, androidx.databinding.BindingAccess.mapBindings(bindingComponent, view, 18, sIncludedViews, null))

    val includedLoading: SelectableBinding?   = bindings[17] as SelectableBinding?
    val storeNumberInput                     = bindings[10] as TextInputEditText
    val storeNumberLayout                    = bindings[11] as TextInputLayout
    val includedCloseButton: ImageButtonBinding? = bindings[16] as ImageButtonBinding?
    val cancelButton                          = bindings[13] as Button
    val submitButton                          = bindings[14] as Button
    val loadingContainer                      = bindings[15] as FrameLayout
    val titleText                             = bindings[2] as TextView
    val receiptNumberLayout                  = bindings[3] as TextInputLayout
    val receiptNumberInput                   = bindings[4] as TextInputEditText
    val priceLayout                           = bindings[5] as TextInputLayout
    val priceInput                            = bindings[6] as TextInputEditText
    val dateLayout                            = bindings[7] as TextInputLayout
    val dateInput                             = bindings[8] as TextInputEditText
    val countryLayout                         = bindings[9] as TextInputLayout

    var submitListener: SubmitClickListener? = null
    var closeListener: CloseClickListener?   = null
    var backListener: BackClickListener?     = null
    /**
     * Bits 0..13 stand for the observables registered under local field ids 0..13, bit 14 (0x4000)
     * for a new view model and bit 15 (0x8000) for a full rebind. The init block's invalidateAll
     * replaces this starting value with 0x8000.
     */
    var dirtyFlags = -0x1L

    val storeNumberListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(storeNumberInput)
            viewModel?.receiptNumber?.set(text)
        }
    }

    val receiptNumberListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(receiptNumberInput)
            viewModel?.merchantName?.set(text)
        }
    }

    val priceListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(priceInput)
            viewModel?.storeCode?.set(text)
        }
    }

    /**
     * mapBindings finds the views through their layout tags; once the slots are filled the tags
     * are cleared, the root is tagged with this binding, and a full first bind is scheduled.
     */
    init {
        setContainedBinding(includedLoading)
        rootLayout.setTag(null)
        storeNumberInput.setTag(null)
        storeNumberLayout.setTag(null)
        setContainedBinding(includedCloseButton)
        cancelButton.setTag(null)
        submitButton.setTag(null)
        loadingContainer.setTag(null)
        titleText.setTag(null)
        receiptNumberLayout.setTag(null)
        receiptNumberInput.setTag(null)
        priceLayout.setTag(null)
        priceInput.setTag(null)
        dateLayout.setTag(null)
        dateInput.setTag(null)
        countryLayout.setTag(null)
        (bindings[1] as LinearLayout).setTag(null)
        countryInput.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * 16 is the same id setViewModel announces through notifyPropertyChanged; any other id is not
     * handled here and returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (16 == variableId) {
            setViewModel(value as InStoreReceiptViewModel?)
            return true
        } else
            return false
    }

    override fun setViewModel(viewModel: InStoreReceiptViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 14 is part of every model-derived mask, so a new model makes the next pass
            // re-read every field and re-register every observable.
            dirtyFlags = dirtyFlags or 0x4000
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    public override fun executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives while this pass runs sets
        // its bit again and gets its own pass.
        var dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0
            flags
        }
        val model = viewModel
        var clickListener: ActionClickListener? = null
        var repository: ReceiptRepository? = null
        var selectionCallback: IntSelectionCallback? = null
        var submitClick: SubmitClickListener? = null
        var closeClick: CloseClickListener? = null
        var backClick: BackClickListener? = null
        var storeCodeErrorShown = false
        var storeCodeText: String? = null
        var dateText: String? = null
        var calendar: Calendar? = null
        var dateErrorShown = false
        var dateListener: FormDateListener? = null
        var purchaseDate: Date? = null
        var amountErrorShown = false
        var zipErrorShown = false
        var merchantNameText: String? = null
        var formatPrefixShown = false
        var receiptNumberText: String? = null
        var submitButtonVisibility = 0
        var cancelButtonVisibility = 0
        var loadingVisibility = 0
        var storeNumberVisibility = 0
        var countryCode: String? = null
        var bannerEvent: OneShotEvent<BannerContent>? = null

        // Each mask below combines 0x8000 and 0x4000 with one observable's bit. For example,
        // 0xc080 = 0x8000 | 0x4000 | 0x80, so the purchase date is re-read after a full rebind, a
        // new model, or a change to the field under local id 7.
        if (dirty and 0xffff != 0L) {

            // Repository, click listener and callbacks are plain properties, not observed, so they
            // are re-read only on a new model or a full rebind.
            if (dirty and 0xc000 != 0L) {
                if (model != null) {
                    repository = model.repository
                    clickListener = model.clickListener
                    selectionCallback = model.zipFieldVisible
                    // Each listener is created once and reused. Only its viewModel is swapped, so
                    // views keep the same listener instance across rebinds. With a null model the
                    // locals stay null and the views below receive null listeners.
                    submitClick = submitListener ?: SubmitClickListener().also { submitListener = it }
                    submitClick.viewModel = model
                    closeClick = closeListener ?: CloseClickListener().also { closeListener = it }
                    closeClick.viewModel = model
                    backClick = backListener ?: BackClickListener().also { backListener = it }
                    backClick.viewModel = model
                } else {
                    submitClick = null
                    closeClick = null
                    backClick = null
                }
            }
            if (dirty and 0xc001 != 0L) {
                val storeCodeError = model?.storeCodeError
                // Registering under local id 0 means a whole-object change of this observable
                // reaches u(0, 0, ...) and sets bit 0x1. The same pattern holds for ids 1..13,
                // with bit 1 shl id.
                updateRegistration(0, storeCodeError)
                storeCodeErrorShown = storeCodeError?.get() ?: false
            }
            if (dirty and 0xc002 != 0L) {
                val submitEnabled = model?.submitEnabled
                updateRegistration(1, submitEnabled)
                val enabled = submitEnabled?.get() ?: false
                if (dirty and 0xc002 != 0L)
                    dirty = dirty or if (enabled) 0xa00000L else 0x500000L
                submitButtonVisibility = if (enabled) View.GONE else View.VISIBLE
                cancelButtonVisibility = if (!enabled) View.GONE else View.VISIBLE
            }
            if (dirty and 0xc004 != 0L) {
                val storeCode = model?.storeCode
                updateRegistration(2, storeCode)
                storeCodeText = storeCode?.get()
            }
            if (dirty and 0xc008 != 0L) {
                val receiptNumber = model?.receiptNumber
                updateRegistration(3, receiptNumber)
                receiptNumberText = receiptNumber?.get()
            }
            if (dirty and 0xc010 != 0L) {
                val loading = model?.loading
                updateRegistration(4, loading)
                val enabled = loading?.get() ?: false
                loadingVisibility = if (enabled) View.VISIBLE else View.GONE
                dirty = if (dirty and 0xc010 != 0L)
                    dirty or if (enabled) 0x20000L else 0x10000L
                else dirty
            }
            if (dirty and 0xc020 != 0L) {
                val dateError = model?.dateError
                updateRegistration(5, dateError)
                dateErrorShown = dateError?.get() ?: false
            }
            if (dirty and 0xc040 != 0L) {
                val submitDisabledReason = model?.submitDisabledReason
                updateRegistration(6, submitDisabledReason)
                val enabled = submitDisabledReason?.get() ?: false
                storeNumberVisibility = if (enabled) View.VISIBLE else View.GONE
                dirty = if (dirty and 0xc040 != 0L)
                    dirty or if (enabled) 0x80000L else 0x40000L
                else dirty
            }
            if (dirty and 0xc080 != 0L) {
                val purchaseDateField = model?.purchaseDate
                calendar = model?.calendar
                dateListener = model?.dateListener
                updateRegistration(7, purchaseDateField)
                purchaseDate = purchaseDateField?.get()
                dateText = DurationFormatter.format(purchaseDate)
            }
            if (dirty and 0xc100 != 0L) {
                val itemSelectListener = model?.itemSelectListener
                // LiveData is observed only while a lifecycle owner is set; setLifecycleOwner
                // passes the owner on to the included bindings too. The value is null until the
                // LiveData holds one.
                updateLiveDataRegistration(8, itemSelectListener)
                bannerEvent = itemSelectListener?.value
            }
            if (dirty and 0xc200 != 0L) {
                val amountError = model?.amountError
                updateRegistration(9, amountError)
                amountErrorShown = amountError?.get() ?: false
            }
            if (dirty and 0xc400 != 0L) {
                val zipError = model?.zipError
                updateRegistration(10, zipError)
                zipErrorShown = zipError?.get() ?: false
            }
            if (dirty and 0xc800 != 0L) {
                val merchantName = model?.merchantName
                updateRegistration(11, merchantName)
                merchantNameText = merchantName?.get()
            }
            if (dirty and 0xd000 != 0L) {
                val selection = model?.paymentMethodSelection
                updateRegistration(12, selection)
                val country = selection?.get()
                countryCode = country?.code
            }
            if (dirty and 0xe000 != 0L) {
                val formatPrefix = model?.formatPrefix
                updateRegistration(13, formatPrefix)
                formatPrefixShown = formatPrefix?.get() ?: false
            }
        }
        if (dirty and 0xc010 != 0L) {
            includedLoading!!.root.setVisibility(loadingVisibility)
        }
        // Runs only after invalidateAll: field hints and text-change listeners are set up once
        // here rather than on every observable change.
        if (dirty and 0x8000 != 0L) {
            includedLoading!!.setIndex(getColorFromResource(root, R.color.colorPrimary))

            ReceiptTextUtils.setFieldHint(storeNumberInput, ReceiptFieldHint.InStoreStoreNumber)
            TextViewBindingAdapter.setTextWatcher(storeNumberInput, null, null, null, storeNumberListener)

            ReceiptTextUtils.setFieldHint(receiptNumberInput, ReceiptFieldHint.InStoreReceiptNumber)
            TextViewBindingAdapter.setTextWatcher(receiptNumberInput, null, null, null, receiptNumberListener)

            ReceiptTextUtils.setFieldHint(priceInput, ReceiptFieldHint.InStorePrice)
            TextViewBindingAdapter.setTextWatcher(priceInput, null, null, null, priceListener)

            ReceiptTextUtils.setFieldHint(countryInput, ReceiptFieldHint.InStoreStoreCountry)
        }
        // Two-way round trip: edits in storeNumberInput are written to receiptNumber by
        // storeNumberListener, which marks bit 0x8 and lands here. setText leaves the view
        // unchanged when the text already matches, so the round trip ends there.
        if (dirty and 0xc008 != 0L) {
            TextViewBindingAdapter.setText(storeNumberInput, receiptNumberText)
        }
        if (dirty and 0xc040 != 0L) {
            storeNumberLayout.visibility = storeNumberVisibility
        }
        if (dirty and 0xc200 != 0L) {
            storeNumberLayout.setFieldErrorWithColor(amountErrorShown, storeNumberLayout.resources.getString(R.string.in_store_code_invalid), getColorFromResource(storeNumberLayout, R.color.colorError))
        }
        if (dirty and 0xc000 != 0L) {
            includedCloseButton!!.setListener(closeClick)
            cancelButton.setOnClickListener(ClickForwarder(cancelButton, submitClick))
            submitButton.setOnClickListener(backClick)
            ReceiptTextUtils.setClickableLink(titleText, titleText.resources.getString(R.string.common_use_this_model), clickListener!!)
            bindDropdownList(countryInput, repository?.countries, selectionCallback!!)
        }
        if (dirty and 0xc002 != 0L) {
            cancelButton.visibility = cancelButtonVisibility
            submitButton.visibility = submitButtonVisibility
        }
        if (dirty and 0xc100 != 0L) {
            loadingContainer.bindBanner(bannerEvent)
        }
        if (dirty and 0xe000 != 0L) {
            receiptNumberLayout.setFieldErrorWithColor(formatPrefixShown, receiptNumberLayout.resources.getString(R.string.common_invalid_information), getColorFromResource(receiptNumberLayout, R.color.colorError))
        }
        if (dirty and 0xc800 != 0L) {
            TextViewBindingAdapter.setText(receiptNumberInput, merchantNameText)
        }
        if (dirty and 0xc001 != 0L) {
            priceLayout.setFieldErrorWithColor(storeCodeErrorShown, priceLayout.resources.getString(R.string.common_invalid_information), getColorFromResource(priceLayout, R.color.colorError))
        }
        if (dirty and 0xc004 != 0L) {
            TextViewBindingAdapter.setText(priceInput, storeCodeText)
        }
        if (dirty and 0xc020 != 0L) {
            dateLayout.setFieldErrorWithColor(dateErrorShown, dateLayout.resources.getString(R.string.common_invalid_information), getColorFromResource(dateLayout, R.color.colorError))
        }
        if (dirty and 0xc080 != 0L) {
            TextViewBindingAdapter.setText(dateInput, dateText)
            dateInput.attachDatePicker(dateListener!!, purchaseDate, calendar)
        }
        if (dirty and 0xc400 != 0L) {
            countryLayout.setFieldErrorWithColor(zipErrorShown, countryLayout.resources.getString(R.string.common_invalid_information), getColorFromResource(countryLayout, R.color.colorError))
        }
        if (dirty and 0xd000 != 0L) {
            TextViewBindingAdapter.setText(countryInput, countryCode)
        }
        // Included bindings are flushed on every pass regardless of this binding's dirty bits, so
        // their own pending changes apply in the same frame.
        executeBindingsOn(includedCloseButton!!)
        executeBindingsOn(includedLoading!!)
    }

    /**
     * Pending if this binding has any dirty bit or either included binding still has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        if (includedCloseButton!!.hasPendingBindings()) return true
        if (includedLoading!!.hasPendingBindings()) return true
        return false
    }

    /**
     * Overwrites rather than ORs: 0x8000 alone passes every mask in executeBindings, so any finer
     * bits are not needed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8000
        }
        includedCloseButton!!.invalidateAll()
        includedLoading!!.invalidateAll()
        requestRebind()
    }

    // Marks the dirty bit of the observable registered under localFieldId when all of its fields change.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1
                    }
                    return true
                }
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2
                    }
                    return true
                }
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4
                    }
                    return true
                }
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8
                    }
                    return true
                }
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10
                    }
                    return true
                }
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20
                    }
                    return true
                }
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40
                    }
                    return true
                }
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x80
                    }
                    return true
                }
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x100
                    }
                    return true
                }
            }
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x200
                    }
                    return true
                }
            }
            10 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x400
                    }
                    return true
                }
            }
            11 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x800
                    }
                    return true
                }
            }
            12 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1000
                    }
                    return true
                }
            }
            13 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2000
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedCloseButton!!.setLifecycleOwner(lifecycleOwner)
        includedLoading!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Validates every field, then submits only if the model reports submit as enabled.
     */
    class SubmitClickListener:View.OnClickListener {
        var viewModel: InStoreReceiptViewModel? = null
        override fun onClick(view: View) {
            // viewModel is assigned in executeBindings before the listener is attached to a view.
            val model = this.viewModel!!
            val purchaseDate = model.purchaseDate
            val date = purchaseDate.get()
            // With no receipt type for the chosen date, the date is cleared and nothing is
            // validated or submitted.
            val receiptType = model.dateParser.receiptTypeFor(date)
            if (receiptType == null) {
                purchaseDate.set(null)
                return
            }
            val merchantName = model.merchantName
            val merchantNameText = merchantName.get()
            // A null merchant name counts as invalid, as does a null store code below.
            val formatInvalid = if (merchantNameText != null) !InStoreReceiptViewModel.YEAR_REGEX.matches(merchantNameText) else true
            model.formatPrefix.set(formatInvalid)

            val storeCode = model.storeCode
            val storeCodeText = storeCode.get()
            val storeCodeInvalid = if (storeCodeText != null) !InStoreReceiptViewModel.AMOUNT_REGEX.matches(storeCodeText) else true
            model.storeCodeError.set(storeCodeInvalid)

            val dateMissing = purchaseDate.get() == null
            model.dateError.set(dateMissing)

            val receiptNumber = model.receiptNumber
            model.validateZip(receiptNumber.get())

            val selection = model.paymentMethodSelection
            val country = selection.get()
            // Missing payment selection is an error only while submitDisabledReason is true.
            val countryMissing = model.submitDisabledReason.get() && country == null
            model.amountError.set(countryMissing)

            // Error flags must all be set before updateSubmitState, which decides submitEnabled
            // from them.
            model.updateSubmitState()
            if (!model.submitEnabled.get()) return

            // Loading is shown only once submission is certain; validation failures return before
            // this.
            model.loading.set(true)

            val isV1 = receiptType == ReceiptType.V1
            // Reached only when submitEnabled is true; each !! here and in the InStoreReceipt call
            // throws if that field is still null.
            var storeNumber = receiptNumber.get()!!
            // Three-digit store numbers are prefixed according to the store country
            if (!isV1 && storeNumber.length == 3) {
                storeNumber = InStoreReceiptViewModel.withPaymentPrefix(storeNumber, model.storeLookup.lookup())
                        ?: InStoreReceiptViewModel.withPaymentPrefix(storeNumber, PaymentMethod.fromName(selection.get()?.name))
                            ?: run {
                                LogInstrumentation.w(logTag(model), "receipt store country cannot be defined, using US by default")
                                "00$storeNumber"
                            }
            }

            val receipt = InStoreReceipt(isV1, merchantName.get()!!, storeCode.get()!!, storeNumber, purchaseDate.get()!!)
            val callback = SubmitBinding(model, view)
            model.totalCalculator.execute(receipt, callback)
        }

    }

    /**
     * Navigates up from the nav controller that owns the clicked view; the model is not read.
     */
    class CloseClickListener:View.OnClickListener {
        var viewModel: InStoreReceiptViewModel? = null
        override fun onClick(view: View) {
            NavigationController.navigateUp(Navigation.findNavController(view))
        }

    }

    /**
     * Same navigation as CloseClickListener: navigates up from the clicked view's controller.
     */
    class BackClickListener:View.OnClickListener {
        var viewModel: InStoreReceiptViewModel? = null
        override fun onClick(view: View) {
            NavigationController.navigateUp(Navigation.findNavController(view))
        }

    }

    companion object {
        // Included layouts: loading overlay and close button
        @JvmField
        val sIncludedViews = ViewDataBinding.IncludedLayouts(18)
        /**
         * The loading layout fills slot 17 inside view 0 and the close button layout fills slot 16
         * inside view 1; these must stay in step with the casts in the constructor.
         */
        init {
            sIncludedViews.setIncludes(0, arrayOf("layout_loading"), intArrayOf(17), intArrayOf(R.layout.layout_loading))
            sIncludedViews.setIncludes(1, arrayOf("layout_close_button"), intArrayOf(16), intArrayOf(R.layout.layout_close_button))
        }
    }
}
