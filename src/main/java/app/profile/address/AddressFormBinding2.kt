/*
 * Binds an address form layout to EditProfileViewModel2: observable view model fields are copied
 * into text inputs, dropdowns, error layouts, a checkbox and a submit button, and user edits are
 * copied back through InverseBindingListener instances. One Long, mDirtyFlags, records what
 * changed. onFieldChange sets one bit per registered observable, bindViewModel sets a view model
 * bit, and invalidateAll sets a full-refresh bit. executeBindings takes a snapshot of those bits
 * and clears them under the lock, re-reads only the parts whose mask matches, pushes the values to
 * the views, and then runs the two included bindings. While no view model is bound, the submit
 * button stays disabled.
 */
package app.profile.address

import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.binding.GroupingTextWatcher
import app.binding.IntSelectionCallback
import app.binding.bindBanner
import app.binding.bindDropdownList
import app.binding.navigateFromView
import app.binding.setNumericInputType
import app.feed.viewmodel.EditProfileViewModel2
import app.feed.viewmodel.SecondaryLinkHandler
import app.feed.viewmodel.nameValidator
import app.feed.viewmodel.zipValidator
import app.binding.Banner
import app.ui.OneShotEvent
import app.ui.loading.LayoutLoadingBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.NavigationTarget
import ui.text.FormField
import ui.text.FormTextUtils

/**
 * Takes the array of views found when the layout was mapped and passes each slot to the parent by
 * index. For example, slot 0 is the root ConstraintLayout, slots 20 and 21 are the included
 * bindings, and slot 22 is a second ConstraintLayout. The public constructor below fills this
 * array.
 */
class AddressFormBinding2 private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    AddressFormBinding(
        component,
        view,
        bindings[9] as TextInputEditText,
        bindings[8] as TextInputLayout,
        bindings[11] as TextInputEditText,
        bindings[10] as TextInputLayout,
        bindings[20] as PaymentFormBinding,
        bindings[18] as Button,
        bindings[16] as CheckBox,
        bindings[7] as AutoCompleteTextView,
        bindings[3] as TextInputEditText,
        bindings[5] as TextInputEditText,
        bindings[21] as LayoutLoadingBinding,
        bindings[15] as TextInputEditText,
        bindings[0] as ConstraintLayout,
        bindings[22] as ConstraintLayout,
        bindings[13] as AutoCompleteTextView,
        bindings[12] as TextInputLayout,
        bindings[2] as TextInputLayout,
        bindings[4] as TextInputLayout,
        bindings[14] as TextInputLayout,
        bindings[6] as TextInputLayout,
        bindings[1] as TextView,
        bindings[17] as TextView
    ) {

    // Two-way binding: writes the edited text back into the view model
    private val addressListener = InverseBindingListener {
        val callbackArg0 = TextViewBindingAdapter.getTextString(nameInput)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewModelStreet = viewModel.street
            viewModelStreet?.set(callbackArg0)
        }
    }
    /**
     * Copies emailInput's text into viewModel.city on each edit, so the city error and the submit
     * check see what was typed. While no view model is bound, the text is dropped.
     */
    private val cityListener = InverseBindingListener {
        val callbackArg0 = TextViewBindingAdapter.getTextString(emailInput)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewModelCity = viewModel.city
            viewModelCity?.set(callbackArg0)
        }
    }
    /**
     * Stores the checkbox state in viewModel.submitted. The submit check in executeBindings also
     * requires that value, so unchecking the box disables submit even when every field is valid.
     */
    private val checkListener = InverseBindingListener {
        val callbackArg0 = rememberCheckBox.isChecked
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewModelSubmitted = viewModel.submitted
            viewModelSubmitted?.set(callbackArg0)
        }
    }
    /**
     * Writes phoneInput's text into viewModel.firstName. The bit that change sets (0x200, local id
     * 9) then reruns the submit check.
     */
    private val firstNameListener = InverseBindingListener {
        val callbackArg0 = TextViewBindingAdapter.getTextString(phoneInput)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewModelFirstName = viewModel.firstName
            viewModelFirstName?.set(callbackArg0)
        }
    }
    /**
     * Writes addressInput's text into viewModel.lastName, which is registered as local id 7 and
     * sets bit 0x80 on change.
     */
    private val lastNameListener = InverseBindingListener {
        val callbackArg0 = TextViewBindingAdapter.getTextString(addressInput)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewModelLastName = viewModel.lastName
            viewModelLastName?.set(callbackArg0)
        }
    }
    /**
     * Writes zipInput's text into viewModel.zip. This includes any characters the
     * GroupingTextWatcher inserts, because it reads the view's final text.
     */
    private val zipListener = InverseBindingListener {
        val callbackArg0 = TextViewBindingAdapter.getTextString(zipInput)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewModelZip = viewModel.zip
            viewModelZip?.set(callbackArg0)
        }
    }
    /**
     * Bit n (0 to 22) marks a change in the observable registered under local id n, 0x800000 marks
     * a new view model, and 0x1000000 marks a full refresh. The -1 start value is replaced by
     * invalidateAll during init.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * Slot 19 is not passed to the parent. It is the view that save-result banners are attached
     * to.
     */
    private val rootLayout: FrameLayout = bindings[19] as FrameLayout
    /**
     * Remembers the watcher added for the current country so it can be removed before the next one
     * is added. Otherwise, watchers would stack on zipInput.
     */
    private var zipGroupingWatcher: GroupingTextWatcher? = null

    /**
     * mapBindings found these views by their tags, and the tags are cleared once the views are
     * held. setContainedBinding links the two included bindings to this one, and invalidateAll
     * queues the first full pass.
     */
    init {
        nameInput.tag = null
        nameLayout.tag = null
        emailInput.tag = null
        emailLayout.tag = null
        setContainedBinding(includedSection)
        rootLayout.tag = null
        submitButton.tag = null
        rememberCheckBox.tag = null
        typeDropdown.tag = null
        phoneInput.tag = null
        addressInput.tag = null
        setContainedBinding(dateField)
        zipLayout.tag = null
        zipInput.tag = null
        topContainer.tag = null
        countryDropdown.tag = null
        cityLayout.tag = null
        stateLayout.tag = null
        phoneLayout.tag = null
        countryLayout.tag = null
        titleText.tag = null
        subtitleText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Maps 25 slots from the inflated view using sIncludes and sViewsWithIds, then hands the
     * result to the private constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        androidx.databinding.BindingAccess.mapBindings(component, view, 25, sIncludes, sViewsWithIds)
    )

    /**
     * Only variable id 16 is accepted. Returning false for any other id tells the caller that this
     * binding does not hold that variable.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (16 == variableId) {
            bindViewModel(value as EditProfileViewModel2?)
        } else {
            return false
        }
        return true
    }

    /**
     * Stores the view model first, then sets bit 0x800000. Every mask of the form 0x18xxxxx
     * contains that bit, so the next pass re-reads all view model fields and re-registers all
     * observables. Only the one-time listener setup, which needs 0x1000000, is skipped.
     */
    override fun bindViewModel(viewModel: EditProfileViewModel2?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800000L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * The flags are copied and zeroed inside the lock. A change that arrives while views are being
     * updated therefore sets fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var boolViewModelErrorShownEnabled = false
        var boolViewModelSelectedCountryErrorEnabled = false
        var saveResultValue: OneShotEvent<*>? = null
        var countrySelectListener: IntSelectionCallback? = null
        var countryCode: String? = null
        var stateCode: String? = null
        var boolViewModelStreetError = false
        var stateSelectListener: IntSelectionCallback? = null
        var stateNames: List<String>? = null
        var boolViewModelStateError = false
        var street: String? = null
        var firstName: String? = null
        var navigationEvent: OneShotEvent<NavigationTarget>? = null
        var boolViewModelZipError = false
        var boolViewModelSubmittedEnabled = false
        var boolViewModelFirstNameError = false
        var boolViewModelLastNameError = false
        var submitEnabled = false
        var city: String? = null
        var lastName: String? = null
        var subtitleVisibility = 0
        var linkLinkHandlerStateHelper: SecondaryLinkHandler? = null
        var countryNames: List<String>? = null
        var boolViewModelCityError = false
        var zip: String? = null
        var loadingVisibility = 0

        // 0x1ef7fff is the union of the masks whose branches read from the view model. If none of
        // its bits is set, all the locals keep their defaults and only view-side branches can run.
        if ((dirtyFlags and 0x1ef7fffL) != 0L) {
            // This mask joins the bits of every input to the submit check. For example, a zip
            // change sets 0x1, which is inside 0x1c402c7, so all eight observables are re-read and
            // submitEnabled is recomputed from scratch.
            if ((dirtyFlags and 0x1c402c7L) != 0L) {
                val viewModelZip = viewModel?.zip
                val viewModelSelectedState = viewModel?.selectedState
                val viewModelSubmitted = viewModel?.submitted
                val viewModelStreet = viewModel?.street
                val viewModelLastName = viewModel?.lastName
                val viewModelFirstName = viewModel?.firstName
                val viewModelSelectedCountry = viewModel?.selectedCountry
                val viewModelCity = viewModel?.city

                // updateRegistration listens to the given observable under that local id and
                // replaces any earlier one there. When the view model is swapped, the new
                // instance's fields are followed and the old ones are not.
                updateRegistration(0, viewModelZip)
                // The submit button starts as enabled and is cleared below by any failed
                // condition, or by the absence of a view model.
                submitEnabled = true
                updateRegistration(1, viewModelSelectedState)
                updateRegistration(2, viewModelSubmitted)
                updateRegistration(6, viewModelStreet)
                updateRegistration(7, viewModelLastName)
                updateRegistration(9, viewModelFirstName)
                updateRegistration(18, viewModelSelectedCountry)
                updateRegistration(22, viewModelCity)

                zip = viewModelZip?.get()
                val selectedState = viewModelSelectedState?.get()
                boolViewModelSubmittedEnabled = viewModelSubmitted?.get() ?: false
                street = viewModelStreet?.get()
                lastName = viewModelLastName?.get()
                firstName = viewModelFirstName?.get()
                val selectedCountry = viewModelSelectedCountry?.get()
                city = viewModelCity?.get()

                // stateCode is filled only when the state bit or a view model/full-refresh bit is
                // set. It is pushed to countryDropdown under the same mask, so a null here on
                // other passes never reaches the view.
                if ((dirtyFlags and 0x1800002L) != 0L && selectedState != null) {
                    stateCode = selectedState.code
                }
                if (selectedCountry != null) {
                    countryCode = selectedCountry.abbreviation
                }
                // Names and zip must be at least two characters long and pass the store's
                // validators, and street and city must not be blank. For example, a firstName of
                // "A" has length 1, which fails the first test, so submit stays off even if
                // everything else is valid.
                if (viewModel != null) {
                    // The form can be submitted only when every field is filled in and valid
                    if (firstName!!.length <= 1 || !viewModel.store.nameValidator.isValid(firstName) ||
                        lastName!!.length <= 1 || !viewModel.store.nameValidator.isValid(lastName) ||
                        zip!!.length <= 1 || !viewModel.store.zipValidator.isValid(zip) ||
                        city!!.isBlank() || street!!.isBlank() || selectedState == null ||
                        countryCode!!.isBlank() || !boolViewModelSubmittedEnabled
                    ) {
                        submitEnabled = false
                    }
                } else {
                    submitEnabled = false
                }
            }
            // countrySelectListener is read together with regionNames. The dropdown at the end is
            // rebound only when both a list change and a non-null listener are present.
            if ((dirtyFlags and 0x1880000L) != 0L) {
                var viewModelRegionNames = viewModel?.regionNames
                if (viewModel != null) {
                    countrySelectListener = viewModel.countrySelectListener
                }
                updateRegistration(19, viewModelRegionNames)
                if (viewModelRegionNames != null) {
                    countryNames = viewModelRegionNames.get()
                }
            }
            if ((dirtyFlags and 0x1800008L) != 0L) {
                val viewModelStreetError = viewModel?.streetError
                updateRegistration(3, viewModelStreetError)
                boolViewModelStreetError = viewModelStreetError?.get() ?: false
            }
            if ((dirtyFlags and 0x1800010L) != 0L) {
                val viewModelFirstNameError = viewModel?.firstNameError
                updateRegistration(4, viewModelFirstNameError)
                boolViewModelFirstNameError = viewModelFirstNameError?.get() ?: false
            }
            if ((dirtyFlags and 0x1800020L) != 0L) {
                val viewModelNavigationEvents = viewModel?.navigationEvents
                // navigationEvents is LiveData rather than an observable field. It is registered
                // through the LiveData path, which depends on the lifecycle owner set in
                // setLifecycleOwner.
                updateLiveDataRegistration(5, viewModelNavigationEvents)
                if (viewModelNavigationEvents != null) {
                    navigationEvent = viewModelNavigationEvents.value
                }
            }
            // helper is read only on a view model change or a full refresh. The link text below is
            // rebuilt on exactly those passes.
            if ((dirtyFlags and 0x1800000L) != 0L && viewModel != null) {
                linkLinkHandlerStateHelper = viewModel.helper
            }
            // The regions list and stateSelectListener feed countryDropdown, in the same way that
            // regionNames feeds typeDropdown.
            if ((dirtyFlags and 0x1800100L) != 0L) {
                val viewModelRegions = viewModel?.regions
                if (viewModel != null) {
                    stateSelectListener = viewModel.stateSelectListener
                }
                updateRegistration(8, viewModelRegions)
                if (viewModelRegions != null) {
                    stateNames = viewModelRegions.get()
                }
            }
            if ((dirtyFlags and 0x1800400L) != 0L) {
                val viewModelCityError = viewModel?.cityError
                updateRegistration(10, viewModelCityError)
                boolViewModelCityError = viewModelCityError?.get() ?: false
            }
            if ((dirtyFlags and 0x1800800L) != 0L) {
                val viewModelZipError = viewModel?.zipError
                updateRegistration(11, viewModelZipError)
                boolViewModelZipError = viewModelZipError?.get() ?: false
            }
            if ((dirtyFlags and 0x1801000L) != 0L) {
                val viewModelLastNameError = viewModel?.lastNameError
                updateRegistration(12, viewModelLastNameError)
                boolViewModelLastNameError = viewModelLastNameError?.get() ?: false
            }
            if ((dirtyFlags and 0x1802000L) != 0L) {
                val viewModelStateError = viewModel?.stateError
                updateRegistration(13, viewModelStateError)
                boolViewModelStateError = viewModelStateError?.get() ?: false
            }
            if ((dirtyFlags and 0x1804000L) != 0L) {
                val viewModelLoading = viewModel?.loading
                updateRegistration(14, viewModelLoading)
                // safeUnbox turns a null loading value into false. Without a view model,
                // dateField's root is therefore GONE rather than shown.
                val boolDynamicUtilSafeUnboxViewModelLoadingGetValue = safeUnbox(viewModelLoading?.get())

                if ((dirtyFlags and 0x1804000L) != 0L) {
                    if (boolDynamicUtilSafeUnboxViewModelLoadingGetValue) {
                        dirtyFlags = dirtyFlags or 0x10000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x8000000L
                    }
                }
                loadingVisibility =
                    if (boolDynamicUtilSafeUnboxViewModelLoadingGetValue) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x1810000L) != 0L) {
                val viewModelErrorShown = viewModel?.errorShown
                updateRegistration(16, viewModelErrorShown)
                boolViewModelErrorShownEnabled = viewModelErrorShown?.get() ?: false
                // INVISIBLE keeps the subtitle's space in the layout when no error is shown,
                // unlike the loading view, which uses GONE.
                subtitleVisibility =
                    if (boolViewModelErrorShownEnabled) View.VISIBLE else View.INVISIBLE

                if ((dirtyFlags and 0x1810000L) != 0L) {
                    if (boolViewModelErrorShownEnabled) {
                        dirtyFlags = dirtyFlags or 0x4000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000000L
                    }
                }
            }
            // The save result is passed on as a one-shot event. bindBanner receives whatever event
            // is current each time this bit or a view model bit fires.
            if ((dirtyFlags and 0x1820000L) != 0L) {
                val viewModelSaveResult = viewModel?.saveResult
                updateRegistration(17, viewModelSaveResult)
                if (viewModelSaveResult != null) {
                    saveResultValue = viewModelSaveResult.get()
                }
            }
            if ((dirtyFlags and 0x1a00000L) != 0L) {
                val viewModelSelectedCountryError = viewModel?.selectedCountryError
                updateRegistration(21, viewModelSelectedCountryError)
                boolViewModelSelectedCountryErrorEnabled =
                    viewModelSelectedCountryError?.get() ?: false
            }
        }

        // 0x40 is street's bit. Its text goes into nameInput, and addressListener writes edits
        // back to street.
        if ((dirtyFlags and 0x1800040L) != 0L) {
            TextViewBindingAdapter.setText(nameInput, street)
        }
        // This branch needs the full-refresh bit alone, so focus labels and text watchers are
        // attached once per invalidateAll. Binding a new view model does not attach them again.
        if ((dirtyFlags and 0x1000000L) != 0L) {
            FormTextUtils.attachFocusLabel(nameInput, FormField.ADDRESS)
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, addressListener)
            FormTextUtils.attachFocusLabel(emailInput, FormField.CITY)
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, cityListener)
            val checkBoxCheckedFromParam = rememberCheckBox
            var checkBoxCheckedFromParam1callbackNull = checkListener

            // checkListener is a non-null val, so the first branch never runs, and the checkbox
            // always reports changes through checkListener.
            if (checkBoxCheckedFromParam1callbackNull == null) {
                checkBoxCheckedFromParam.setOnCheckedChangeListener(null)
            } else {
                checkBoxCheckedFromParam.setOnCheckedChangeListener { _, _ ->
                    checkBoxCheckedFromParam1callbackNull.onChange()
                }
            }
            FormTextUtils.attachFocusLabel(typeDropdown, FormField.COUNTRY)
            FormTextUtils.attachFocusLabel(phoneInput, FormField.FIRST_NAME)
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, firstNameListener)
            FormTextUtils.attachFocusLabel(addressInput, FormField.LAST_NAME)
            TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, lastNameListener)
            FormTextUtils.attachFocusLabel(zipInput, FormField.ZIP)
            TextViewBindingAdapter.setTextWatcher(zipInput, null, null, null, zipListener)
            FormTextUtils.attachFocusLabel(countryDropdown, FormField.STATE)
        }
        // A street error is shown on nameLayout, the layout around the field that holds street.
        // The fourth argument decides whether the error is set.
        if ((dirtyFlags and 0x1800008L) != 0L) {
            FormUtils.showError(
                nameLayout,
                2132017622,
                nameLayout,
                boolViewModelStreetError
            )
        }
        // 0x400000 is city's bit, and city's text goes into emailInput.
        if ((dirtyFlags and 0x1c00000L) != 0L) {
            TextViewBindingAdapter.setText(emailInput, city)
        }
        if ((dirtyFlags and 0x1800400L) != 0L) {
            FormUtils.showError(emailLayout, 2132017607, emailLayout, boolViewModelCityError)
        }
        if ((dirtyFlags and 0x1820000L) != 0L) {
            rootLayout.bindBanner(saveResultValue as OneShotEvent<Banner>?)
        }
        // The button uses the same mask as the submit check, so it is updated exactly when
        // submitEnabled was recomputed and never receives the stale default.
        if ((dirtyFlags and 0x1c402c7L) != 0L) {
            submitButton.isEnabled = submitEnabled
        }
        // The checkbox is written only when it differs from viewModel.submitted. Setting the same
        // value would do nothing useful and would risk echoing back through checkListener.
        if ((dirtyFlags and 0x1800004L) != 0L) {
            if (rememberCheckBox.isChecked != boolViewModelSubmittedEnabled) {
                rememberCheckBox.isChecked = boolViewModelSubmittedEnabled
            }
        }
        // The checkbox's text and link colors both switch between two color resources based on
        // errorShown. The subtitle visibility computed with them is applied in the same pass.
        if ((dirtyFlags and 0x1810000L) != 0L) {
            val contextRememberCheckBoxColor = rememberCheckBox
            val checkBoxTextColor = ContextCompat.getColor(
                contextRememberCheckBoxColor.context,
                if (boolViewModelErrorShownEnabled) 2131099716 else 2131099836
            )

            contextRememberCheckBoxColor.setTextColor(checkBoxTextColor)
            contextRememberCheckBoxColor.setLinkTextColor(checkBoxTextColor)
            subtitleText.visibility = subtitleVisibility
        }
        // The checkbox text and titleText are linkified with strings from resources. Clicks go to
        // helper, which can be null when no view model is bound.
        if ((dirtyFlags and 0x1800000L) != 0L) {
            FormTextUtils.linkifyTerms(
                rememberCheckBox,
                rememberCheckBox.resources.getString(2132017824),
                rememberCheckBox.resources.getString(2132017825),
                rememberCheckBox.resources.getString(2132018017),
                rememberCheckBox.resources.getString(2132018018),
                linkLinkHandlerStateHelper
            )

            FormTextUtils.linkifyLink(
                titleText,
                titleText.resources.getString(2132018020),
                linkLinkHandlerStateHelper
            )
        }
        // A country change updates typeDropdown's text, switches zipInput's numeric input type for
        // that code, and swaps in a fresh GroupingTextWatcher. A null code is passed as an empty
        // string to the watcher.
        if ((dirtyFlags and 0x1840000L) != 0L) {
            TextViewBindingAdapter.setText(typeDropdown, countryCode)
            zipInput.setNumericInputType(countryCode)
            zipGroupingWatcher?.let { this.zipInput.removeTextChangedListener(it) }
            val zipWatcher = GroupingTextWatcher(this.zipInput, countryCode.orEmpty())
            this.zipInput.addTextChangedListener(zipWatcher)
            zipGroupingWatcher = zipWatcher
        }
        // If the country list changed but no select listener is set, the dropdown keeps its old
        // list.
        if ((dirtyFlags and 0x1880000L) != 0L) {
            countrySelectListener?.let { bindDropdownList(typeDropdown, countryNames, it) }
        }
        if ((dirtyFlags and 0x1800200L) != 0L) {
            TextViewBindingAdapter.setText(phoneInput, firstName)
        }
        if ((dirtyFlags and 0x1800080L) != 0L) {
            TextViewBindingAdapter.setText(addressInput, lastName)
        }
        // dateField, the included binding in slot 21, has its root shown or hidden by the loading
        // flag.
        if ((dirtyFlags and 0x1804000L) != 0L) {
            dateField.root.visibility = loadingVisibility
        }
        if ((dirtyFlags and 0x1800001L) != 0L) {
            TextViewBindingAdapter.setText(zipInput, zip)
        }
        // navigateFromView receives the latest event from navigationEvents and uses topContainer
        // as the view to navigate from.
        if ((dirtyFlags and 0x1800020L) != 0L) {
            navigateFromView(topContainer, navigationEvent)
        }
        if ((dirtyFlags and 0x1800002L) != 0L) {
            TextViewBindingAdapter.setText(countryDropdown, stateCode)
        }
        if ((dirtyFlags and 0x1800100L) != 0L) {
            stateSelectListener?.let { bindDropdownList(countryDropdown, stateNames, it) }
        }
        // The state error is shown on cityLayout, which surrounds countryDropdown's state field.
        // The other error layouts below follow the same view-model-to-layout pairing as their
        // inputs.
        if ((dirtyFlags and 0x1802000L) != 0L) {
            FormUtils.showError(
                cityLayout,
                2132017621,
                cityLayout,
                boolViewModelStateError
            )
        }
        if ((dirtyFlags and 0x1800010L) != 0L) {
            FormUtils.showError(
                stateLayout,
                2132017612,
                stateLayout,
                boolViewModelFirstNameError
            )
        }
        if ((dirtyFlags and 0x1801000L) != 0L) {
            FormUtils.showError(
                zipLayout,
                2132017614,
                zipLayout,
                boolViewModelLastNameError
            )
        }
        if ((dirtyFlags and 0x1800800L) != 0L) {
            FormUtils.showError(
                phoneLayout,
                2132017624,
                phoneLayout,
                boolViewModelZipError
            )
        }
        if ((dirtyFlags and 0x1a00000L) != 0L) {
            FormUtils.showError(
                countryLayout,
                2132017608,
                countryLayout,
                boolViewModelSelectedCountryErrorEnabled
            )
        }
        // The included bindings run after this binding's own updates, so their values come from
        // the same pass.
        executeBindingsOn(includedSection)
        executeBindingsOn(dateField)
    }

    /**
     * Pending work here means any unread bit in this binding or pending work in either included
     * binding.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includedSection.hasPendingBindings()) {
            return true
        }
        if (dateField.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * The flags are set to exactly 0x1000000 rather than ORed, because that bit alone matches
     * every mask, including the one-time listener setup. The included bindings are invalidated as
     * well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000000L
        }
        includedSection.invalidateAll()
        dateField.invalidateAll()
        requestRebind()
    }

    /**
     * Only fieldId 0, a change to the whole observable, is handled. For example, localFieldId 11
     * is zipError and sets 0x800, so the next pass reruns only the branches whose mask contains
     * 0x800. Any other fieldId returns false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                return true
            }
            1 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
                return true
            }
            2 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
                return true
            }
            3 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
                return true
            }
            4 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                return true
            }
            5 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
                return true
            }
            6 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                return true
            }
            7 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
                return true
            }
            8 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
                return true
            }
            9 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
                return true
            }
            10 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
                return true
            }
            11 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
                return true
            }
            12 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
                return true
            }
            13 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
                return true
            }
            14 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000L }
                return true
            }
            15 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000L }
                return true
            }
            16 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000L }
                return true
            }
            17 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000L }
                return true
            }
            18 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000L }
                return true
            }
            19 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80000L }
                return true
            }
            20 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100000L }
                return true
            }
            21 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200000L }
                return true
            }
            22 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400000L }
                return true
            }
        }
        return false
    }

    /**
     * The lifecycle owner is forwarded to both included bindings, so any LiveData they observe
     * follows the same lifecycle as navigationEvents here.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedSection.setLifecycleOwner(lifecycleOwner)
        dateField.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * The 25 slots match the count passed to mapBindings in the public constructor.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(25)
        private val sViewsWithIds = SparseIntArray()

        init {
            // Registers two included layouts under root slot 0, placed into slots 20 and 21, which
            // the constructor casts to binding types.
            sIncludes.setIncludes(
                0,
                arrayOf("layout_review_data_gender", "layout_loading"),
                intArrayOf(20, 21),
                intArrayOf(2131558577, 2131558570)
            )
            // These three view ids are put into slots 22, 23 and 24. Only slot 22 is passed to the
            // parent constructor.
            sViewsWithIds.put(2131362642, 22)
            sViewsWithIds.put(2131362824, 23)
            sViewsWithIds.put(2131362517, 24)
        }
    }
}
