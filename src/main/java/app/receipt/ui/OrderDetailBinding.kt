/*
 * The public constructor maps the layout's views and the two included layouts into an array. The
 * view fields below are read from that array, and init runs a first full pass. dirtyFlags is
 * shared between setters, field observers and executeBindings, always under synchronized(this).
 * executeBindings re-registers every observed field of the view model and pushes their values into
 * the views. Typed text flows back through the inverse listeners. SubmitClickListener reads the
 * same fields when the button is tapped.
 */
package app.receipt.ui

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import app.binding.attachDatePicker
import app.binding.bindBanner
import app.binding.bindDropdownList
import app.binding.setFieldErrorWithColor
import app.receipt.form.OnlineReceiptViewModel
import app.receipt.form.OnlineSubmitBinding
import app.receipt2.Receipt
import app.receipt2.ReceiptType
import app.receipt3.ReceiptFieldHint
import app.receipt3.ReceiptTextUtils
import app.ui.DurationFormatter
import app.ui.binding2.ImageButtonBinding
import app.ui.binding2.SelectableBinding
import com.galdatec.hatch.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

/**
 * Binds the online receipt form (fragment_online_receipt_submit) to OnlineReceiptViewModel: the
 * purchase date decides the receipt's type, V1 asks for the invoice number and price, V2 for the
 * order number and stash total (and the store country when the member store does not tell it).
 * Each field is two-way; submit checks the type's fields, then sends the receipt
 * (SubmitReceiptUseCase) and hands the result to OnlineSubmitBinding.
 */
internal class OrderDetailBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 17) {

    /**
     * Slots follow mapBindings' order: index 1 is not kept, and 17 and 18 are the included
     * layouts' bindings as sIncludedViews declares them.
     */
    val rootLayout = bindings[0] as FrameLayout
    val titleText = bindings[2] as TextView
    val dateLayout = bindings[3] as TextInputLayout
    val dateInput = bindings[4] as TextInputEditText
    val invoiceLayout = bindings[5] as TextInputLayout
    val invoiceInput = bindings[6] as TextInputEditText
    val priceLayout = bindings[7] as TextInputLayout
    val priceInput = bindings[8] as TextInputEditText
    val orderNumberLayout = bindings[9] as TextInputLayout
    val orderNumberInput = bindings[10] as TextInputEditText
    val stashTotalLayout = bindings[11] as TextInputLayout
    val stashTotalInput = bindings[12] as TextInputEditText
    val countryLayout = bindings[13] as TextInputLayout
    val countryInput = bindings[14] as AutoCompleteTextView
    val submitButton = bindings[15] as Button
    val bannerContainer = bindings[16] as FrameLayout
    /**
     * Declared nullable, yet every later use applies !!, so the layout must always contain both
     * includes.
     */
    val includedCloseButton: ImageButtonBinding? = bindings[17] as ImageButtonBinding?
    val includedLoading: SelectableBinding? = bindings[18] as SelectableBinding?

    var viewModel: OnlineReceiptViewModel? = null
        /**
         * Only setViewModel writes this, which keeps the dirty flag and rebind request in step
         * with the value.
         */
        private set

    // 0x1: the view model set or a field of it changed, 0x2: full rebind requested
    var dirtyFlags = -0x1L

    /**
     * A single listener instance; executeBindings gives it the current view model on each pass.
     */
    val submitListener = SubmitClickListener()
    val closeListener = View.OnClickListener { NavigationController.navigateUp(Navigation.findNavController(it)) }

    /**
     * Reads the field's current text into the view model on each edit; with no view model the edit
     * is dropped.
     */
    private fun inverse(input: TextView, set: (OnlineReceiptViewModel, String) -> Unit) = object : InverseBindingListener {
        override fun onChange() {
            viewModel?.let { set(it, TextViewBindingAdapter.getTextString(input)) }
        }
    }

    /**
     * These must stay below the input fields: Kotlin runs initializers in order, so inputs
     * declared later would still be null here. The same pairs (invoice/receiptNumber,
     * price/itemCode, order number/amount, stash total/reference) are used by setText in
     * executeBindings.
     */
    val invoiceListener = inverse(invoiceInput) { model, text -> model.receiptNumber.set(text) }
    val priceListener = inverse(priceInput) { model, text -> model.itemCode.set(text) }
    val orderNumberListener = inverse(orderNumberInput) { model, text -> model.amount.set(text) }
    val stashTotalListener = inverse(stashTotalInput) { model, text -> model.reference.set(text) }

    /**
     * mapBindings collects 19 entries: 17 views of this layout plus the two included bindings.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, androidx.databinding.BindingAccess.mapBindings(component, view, 19, sIncludedViews, null))

    /**
     * The includes are registered before invalidateAll, which invalidates them too. Clearing the
     * view tags and setting the root tag lets the root be found as this binding.
     */
    init {
        setContainedBinding(includedCloseButton)
        setContainedBinding(includedLoading)
        for (index in 0..16) (bindings[index] as View?)?.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * The flag is ORed under the lock so a pass running on another thread cannot wipe it before it
     * is seen.
     */
    fun setViewModel(viewModel: OnlineReceiptViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * Returning false tells the caller this layout has no such variable.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId == 16) {
            setViewModel(value as OnlineReceiptViewModel?)
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return includedCloseButton!!.hasPendingBindings() || includedLoading!!.hasPendingBindings()
    }

    /**
     * The flag is replaced by 0x2, not ORed. Because the value pass tests 0x3, a full rebind also
     * refreshes every value.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        includedCloseButton!!.invalidateAll()
        includedLoading!!.invalidateAll()
        requestRebind()
    }

    /** Any observed field of the view model (local ids 0..16) asks for a new pass. */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    override fun executeBindings() {
        // Read and cleared in one locked step: a change arriving during the pass sets new bits and
        // gets its own pass.
        val dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0
            flags
        }
        val model = viewModel
        // Only on a full rebind: hints and text watchers do not depend on the view model, so they
        // are installed once.
        if (dirty and 0x2L != 0L) {
            includedLoading!!.setIndex(getColorFromResource(root, R.color.colorPrimary))
            ReceiptTextUtils.setFieldHint(invoiceInput, ReceiptFieldHint.OnlineInvoiceNumber)
            TextViewBindingAdapter.setTextWatcher(invoiceInput, null, null, null, invoiceListener)
            ReceiptTextUtils.setFieldHint(priceInput, ReceiptFieldHint.OnlineTotal)
            TextViewBindingAdapter.setTextWatcher(priceInput, null, null, null, priceListener)
            ReceiptTextUtils.setFieldHint(orderNumberInput, ReceiptFieldHint.OnlineOrderNumber)
            TextViewBindingAdapter.setTextWatcher(orderNumberInput, null, null, null, orderNumberListener)
            ReceiptTextUtils.setFieldHint(stashTotalInput, ReceiptFieldHint.OnlineStashTotal)
            TextViewBindingAdapter.setTextWatcher(stashTotalInput, null, null, null, stashTotalListener)
        }
        if (dirty and 0x3L != 0L) {
            // List position is each field's local id (0..15) for updateRegistration; the LiveData
            // takes 16. A change to loading (id 15) sets 0x1 and the next pass rewrites every
            // view.
            val observed: List<Observable?> = listOf(
                model?.purchaseDate, model?.dateError, model?.paymentMethod, model?.receiptNumber,
                model?.receiptNumberError, model?.itemCode, model?.itemCodeError, model?.amount,
                model?.amountError, model?.reference, model?.referenceError, model?.priceError,
                model?.paymentSelection, model?.itemError, model?.submitEnabled, model?.loading
            )
            observed.forEachIndexed { localId, field -> updateRegistration(localId, field) }
            updateLiveDataRegistration(16, model?.submitResult)

            submitListener.viewModel = model
            includedCloseButton!!.setListener(closeListener)
            // Without a view model the button has no listener, so onClick's !! is never reached
            // through it.
            submitButton.setOnClickListener(if (model != null) submitListener else null)
            if (model != null) {
                ReceiptTextUtils.setClickableLink(titleText, titleText.resources.getString(R.string.common_use_this_model), model.clickListener)
                bindDropdownList(countryInput, model.repository.countries, model.itemSelectListener)
                dateInput.attachDatePicker(model.dateListener, model.purchaseDate.get(), model.calendar)
            }
            // TextViewBindingAdapter.setText skips unchanged text, so writing back what a watcher
            // just stored does not loop.
            TextViewBindingAdapter.setText(dateInput, DurationFormatter.format(model?.purchaseDate?.get()))
            TextViewBindingAdapter.setText(invoiceInput, model?.receiptNumber?.get())
            TextViewBindingAdapter.setText(priceInput, model?.itemCode?.get())
            TextViewBindingAdapter.setText(orderNumberInput, model?.amount?.get())
            TextViewBindingAdapter.setText(stashTotalInput, model?.reference?.get())
            TextViewBindingAdapter.setText(countryInput, model?.paymentSelection?.get()?.code)

            // The receipt type of the purchase date shows its fields; with no date none shows.
            val type = model?.paymentMethod?.get()
            // For example, V1 shows invoice and price and hides order number and stash total; no
            // type hides all four.
            invoiceLayout.visibility = if (type == ReceiptType.V1) View.VISIBLE else View.GONE
            priceLayout.visibility = invoiceLayout.visibility
            orderNumberLayout.visibility = if (type == ReceiptType.V2) View.VISIBLE else View.GONE
            stashTotalLayout.visibility = orderNumberLayout.visibility
            // The country field shows only while priceError is set.
            countryLayout.visibility = if (model?.priceError?.get() == true) View.VISIBLE else View.GONE

            showError(dateLayout, model?.dateError)
            showError(invoiceLayout, model?.receiptNumberError)
            showError(priceLayout, model?.itemCodeError)
            showError(orderNumberLayout, model?.amountError)
            showError(stashTotalLayout, model?.referenceError)
            showError(countryLayout, model?.itemError)

            submitButton.isEnabled = model?.submitEnabled?.get() ?: false
            includedLoading!!.root.visibility = if (model?.loading?.get() == true) View.VISIBLE else View.GONE
            // The banner follows the LiveData's current value, re-read on each pass.
            bannerContainer.bindBanner(model?.submitResult?.value)
        }
        // The includes run their own pending bindings on every pass, even when this binding had no
        // dirty bits.
        executeBindingsOn(includedCloseButton!!)
        executeBindingsOn(includedLoading!!)
    }

    private fun showError(layout: TextInputLayout, error: ObservableBoolean?) {
        // A null view model or error field clears the error.
        layout.setFieldErrorWithColor(error?.get() ?: false, layout.resources.getString(R.string.common_invalid_information), getColorFromResource(layout, R.color.colorError))
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // The includes get the same owner so their LiveData observation follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner)
        includedCloseButton!!.setLifecycleOwner(lifecycleOwner)
        includedLoading!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Checks the fields of the purchase date's receipt type (each field's own check runs again),
     * then, when the form allows it, sends the receipt.
     */
    class SubmitClickListener : View.OnClickListener {
        /**
         * Set by executeBindings; null until the first pass with a view model.
         */
        var viewModel: OnlineReceiptViewModel? = null

        override fun onClick(view: View) {
            val model = viewModel!!
            val date = model.purchaseDate.get()
            model.dateError.set(date == null)
            val type = model.paymentMethod.get()
            if (type == ReceiptType.V1) {
                model.receiptNumber.notifyChange()
                model.itemCode.notifyChange()
            } else if (type == ReceiptType.V2) {
                // For example, V2 with priceError set and no country selected marks the country
                // field in error.
                model.itemError.set(model.priceError.get() && model.paymentSelection.get() == null)
                model.amount.notifyChange()
                model.reference.notifyChange()
            }
            // Stops on a missing date or type, or while submitEnabled is false; the type's fields
            // are then expected to be non-null.
            if (date == null || type == null || !model.submitEnabled.get()) return
            model.loading.set(true)
            val receipt = if (type == ReceiptType.V1) {
                Receipt.ApiV1(date, model.receiptNumber.get()!!, model.itemCode.get()!!)
            } else {
                // The member store's country wins; otherwise the selected country is used, and
                // with neither the receipt has no country.
                val country = model.storeLookup.lookup()?.countryCode ?: model.paymentSelection.get()?.code
                Receipt.ApiV2(date, model.amount.get()!!, model.reference.get()!!, country)
            }
            // Loading stays on until the result handler given here turns it off.
            model.numberLookup.execute(receipt, OnlineSubmitBinding(model, view))
        }
    }

    companion object {
        private val sIncludedViews = ViewDataBinding.IncludedLayouts(19)

        init {
            // The loading layout is included under the root (view 0) into slot 18, and the close
            // button under view 1 into slot 17, matching the field casts above.
            sIncludedViews.setIncludes(0, arrayOf("layout_loading"), intArrayOf(18), intArrayOf(R.layout.layout_loading))
            sIncludedViews.setIncludes(1, arrayOf("layout_close_button"), intArrayOf(17), intArrayOf(R.layout.layout_close_button))
        }
    }
}
