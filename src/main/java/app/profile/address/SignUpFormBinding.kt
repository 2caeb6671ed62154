/*
 * Keeps a sign-up form's text fields, dropdowns, terms checkbox, error layouts and submit button
 * in step with an EditProfileViewModel, in both directions. The constructor maps the layout into
 * 34 slots and hands most of them to ProfileFormBinding. View-model observables report changes
 * through onFieldChange, which sets one bit per registration slot in dirtyFlags; bindViewModel
 * adds bit 31 and invalidateAll resets the flags to bit 32. executeBindings snapshots and clears
 * the flags, reads the dirty values, writes only the affected views, then runs the three included
 * bindings. Typed text and checkbox toggles flow back through InverseBindingListener fields that
 * are attached on a full pass.
 */
package app.profile.address

import com.galdatec.hatch.R
import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import app.binding.GroupingTextWatcher
import app.binding.IntSelectionCallback
import app.binding.StringCallback
import app.binding.bindBanner
import app.binding.bindDropdownList
import app.binding.navigateFromView
import app.binding.setFieldErrorMessage
import app.binding.setNumericInputType
import app.feed.viewmodel.EditProfileViewModel
import app.feed.viewmodel.LinkHandler
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.Banner
import app.feed.viewmodel.*
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import app.ui.binding2.ImageButtonBinding
import app.ui.binding2.SelectableBinding
import app.ui.text.FieldLabel
import ui.text.FormTextUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

/**
 * Receives the slot array built by mapBindings. It hands the superclass every slot from 0 to 29
 * except 26, which init reads as loadingContainer. Slots 27 to 29 hold the bindings of included
 * layouts rather than plain views. Each cast is tied to its slot, so a layout whose view at some
 * slot has another type fails here with a ClassCastException.
 */
class SignUpFormBinding private constructor(
        bindingComponent: DataBindingComponent,
        rootView: View,
        bindings: Array<Any?>
) : ProfileFormBinding(bindingComponent, rootView, bindings[14] as AutoCompleteTextView, bindings[13] as TextInputLayout, bindings[16] as TextInputEditText, bindings[15] as TextInputLayout, bindings[28] as SettingsFormBinding, bindings[27] as ImageButtonBinding, bindings[23] as CheckBox, bindings[12] as AutoCompleteTextView, bindings[8] as TextInputEditText, bindings[4] as TextInputEditText, bindings[6] as TextInputEditText, bindings[29] as SelectableBinding, bindings[25] as Button, bindings[22] as TextInputEditText, bindings[10] as TextInputEditText, bindings[20] as TextInputEditText, bindings[0] as ConstraintLayout, bindings[1] as ConstraintLayout, bindings[18] as AutoCompleteTextView, bindings[17] as TextInputLayout, bindings[7] as TextInputLayout, bindings[3] as TextInputLayout, bindings[5] as TextInputLayout, bindings[9] as TextInputLayout, bindings[19] as TextInputLayout, bindings[11] as TextInputLayout, bindings[21] as TextInputLayout, bindings[2] as TextView, bindings[24] as TextView) {

    /**
     * Public entry point. mapBindings walks rootView and fills a 34-slot array, using INCLUDES to
     * create the bindings for included layouts and VIEW_ID_MAP to place views found by id. It then
     * delegates to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent, rootView: View) : this(
            bindingComponent,
            rootView,
            androidx.databinding.BindingAccess.mapBindings(bindingComponent, rootView, 34, INCLUDES, VIEW_ID_MAP)
    )

    /**
     * Created on the first pass that has a view model, then kept, so later rebinds reuse one
     * instance and only refresh its viewModel field.
     */
    var backClickListener: BackClickListener? = null
    /**
     * Reverse half of the address binding. It is attached to countryDropdown on a full pass and
     * copies that view's current text into the view model's address field on every text change.
     * With no view model bound, the ?. chain drops the value. countryDropdown also displays
     * address, and TextViewBindingAdapter.setText skips text equal to what is shown, so the echo
     * back does not loop.
     */
    val addressListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textVal = TextViewBindingAdapter.getTextString(countryDropdown)
            viewModel?.address?.set(textVal)
        }
    }
    /**
     * Same pattern for city. It copies nameInput's text into viewModel.city, and nameInput is also
     * where city is displayed, so the two halves form a two-way binding.
     */
    val cityListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textVal = TextViewBindingAdapter.getTextString(nameInput)
            viewModel?.city?.set(textVal)
        }
    }
    /**
     * Pushes rememberCheckBox's checked state into termsAccepted. That field drives both the
     * checkbox itself and the validity check that enables submitButton.
     */
    val checkedChangeListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = rememberCheckBox.isChecked
            viewModel?.termsAccepted?.set(checked)
        }
    }
    /**
     * Copies phoneInput's text into the view model's email field. phoneInput shows email in turn.
     */
    val emailListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textVal = TextViewBindingAdapter.getTextString(phoneInput)
            viewModel?.email?.set(textVal)
        }
    }
    /**
     * Copies addressInput's text into firstName. addressInput also displays firstName.
     */
    val firstNameListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textVal = TextViewBindingAdapter.getTextString(addressInput)
            viewModel?.firstName?.set(textVal)
        }
    }
    /**
     * Copies cityInput's text into lastName. The write phase shows lastName in the same view.
     */
    val lastNameListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textVal = TextViewBindingAdapter.getTextString(cityInput)
            viewModel?.lastName?.set(textVal)
        }
    }
    /**
     * Copies zipInput's text into password. The same view displays password.
     */
    val passwordListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textVal = TextViewBindingAdapter.getTextString(zipInput)
            viewModel?.password?.set(textVal)
        }
    }
    /**
     * Copies stateInput's text into phone. stateInput is where phone is shown.
     */
    val phoneListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textVal = TextViewBindingAdapter.getTextString(stateInput)
            viewModel?.phone?.set(textVal)
        }
    }
    /**
     * Copies countryInput's text into zip. countryInput also takes its input type and grouping
     * watcher from the selected country code.
     */
    val zipListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textVal = TextViewBindingAdapter.getTextString(countryInput)
            viewModel?.zip?.set(textVal)
        }
    }
    /**
     * One bit per reason to rebind. Bits 0 to 30 match the registration slots and onFieldChange
     * ids, bit 31 (0x80000000) marks a new view model, and bit 32 (0x100000000) marks a full pass.
     * It starts with every bit set, but init narrows it to bit 32 through invalidateAll. Every
     * read and write happens inside synchronized(this), so a change recorded by onFieldChange is
     * never lost while executeBindings snapshots the value.
     */
    var dirtyFlags: Long = -1L
    /**
     * Slot 26 of the mapped views. It is not handed to the superclass, so this class keeps it and
     * binds banner events to it.
     */
    val loadingContainer: FrameLayout
    /**
     * The watcher currently attached to countryInput. It is kept so that the next country change
     * can remove it before adding a fresh one.
     */
    private var groupingWatcher: GroupingTextWatcher? = null

    /**
     * Clears the tag of each mapped view once mapBindings has used it to find the view. It
     * registers the three included bindings as contained ones, so their rebind requests are routed
     * through this binding, and stores this binding on the root view.
     */
    init {
        countryDropdown.setTag(null)
        nameLayout.setTag(null)
        nameInput.setTag(null)
        emailLayout.setTag(null)
        setContainedBinding(includedSection)
        setContainedBinding(tokenPanel)
        loadingContainer = bindings[26] as FrameLayout
        loadingContainer.setTag(null)
        rememberCheckBox.setTag(null)
        typeDropdown.setTag(null)
        phoneInput.setTag(null)
        addressInput.setTag(null)
        cityInput.setTag(null)
        setContainedBinding(dateField)
        submitButton.setTag(null)
        zipInput.setTag(null)
        stateInput.setTag(null)
        countryInput.setTag(null)
        topContainer.setTag(null)
        bottomContainer.setTag(null)
        languageDropdown.setTag(null)
        passwordLayout.setTag(null)
        confirmLayout.setTag(null)
        phoneLayout.setTag(null)
        addressLayout.setTag(null)
        cityLayout.setTag(null)
        zipLayout.setTag(null)
        stateLayout.setTag(null)
        countryLayout.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        setRootTag(rootView)
        // Replaces the all-ones starting value with bit 32 alone. The first executeBindings
        // therefore runs every block, including the listener and label setup.
        invalidateAll()
    }

    /**
     * Accepts only variable id 16, the view-model slot. Any other id returns false, telling the
     * caller this binding has no such variable. A value of another type fails the cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (16 == variableId) {
            bindViewModel(value as EditProfileViewModel?)
            return true
        }
        return false
    }

    /**
     * Stores the view model and marks bit 31, so every block whose mask contains 0x80000000 reruns
     * against the new model. Passing null is allowed: the next pass reads null or false for every
     * field, leaves the validity flag false and disables submitButton.
     */
    override fun bindViewModel(viewModel: EditProfileViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80000000L
        }
        // notifyPropertyChanged informs observers of this binding that the variable changed.
        // requestRebind schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * Works in two phases. First it reads every dirty view-model value into locals, re-registering
     * each observable in its slot so later changes reach onFieldChange. Then it writes only to the
     * views whose mask matches. A mask such as 0x180000008 reads as: slot 3 changed, or a new view
     * model, or a full pass. Included bindings run last.
     */
    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        // Takes and clears the flags in one locked step. Any change recorded after this point sets
        // fresh bits and leads to another pass instead of being absorbed by this one.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        // The view model is read once, so the whole pass works against one instance even if
        // bindViewModel is called during it.
        val viewModelLocal = viewModel
        var countryError = false
        var city: String? = null
        var stateName: String? = null
        var termsErrorVisibility = 0
        var firstNameError = false
        var backClickListenerLocal: BackClickListener? = null
        var stateCallback: IntSelectionCallback? = null
        var passwordError = false
        var states: List<*>? = null
        var zipError = false
        var lastNameError = false
        var phoneError = false
        var stateError = false
        var password: String? = null
        var countryCode: String? = null
        var navigationEvent: OneShotEvent<NavigationTarget>? = null
        var zip: String? = null
        var passwordErrorMessage: String? = null
        var emailError = false
        var email: String? = null
        var address: String? = null
        var termsErrorVisible = false
        var areAllFieldsValid = false
        var addressError = false
        var linkHandler: StringCallback? = null
        var banner: OneShotEvent<*>? = null
        var firstName: String? = null
        var termsAccepted = false
        var cityError = false
        var phone: String? = null
        var countries: List<*>? = null
        var countryCallback: IntSelectionCallback? = null
        var loadingVisibility = 0
        var lastName: String? = null
        // The outer gate covers bits 0 to 21, 23 to 26, 28, 29, 31 and 32. Bits 22, 27 and 30,
        // which onFieldChange sets for the included bindings, do not enter this read phase.
        if (dirtyFlagsLocal and 0x1b7bfffffL != 0L) {
            // Mask 0x1a2201667 is the eleven slots the validity check reads (0, 1, 2, 5, 6, 9, 10,
            // 12, 21, 25, 29) plus bits 31 and 32. Editing any of those form values therefore
            // recomputes the submit state.
            if (dirtyFlagsLocal and 0x1a2201667L != 0L) {
                val zipField = viewModelLocal?.zip
                val selectedStateField = viewModelLocal?.selectedState
                val termsAcceptedField = viewModelLocal?.termsAccepted
                val emailField = viewModelLocal?.email
                val phoneField = viewModelLocal?.phone
                val addressField = viewModelLocal?.address
                val lastNameField = viewModelLocal?.lastName
                val firstNameField = viewModelLocal?.firstName
                val passwordField = viewModelLocal?.password
                val selectedCountryField = viewModelLocal?.selectedCountry
                val cityField = viewModelLocal?.city
                // updateRegistration points each slot's listener at the current observable. After
                // a view-model swap, the old model's fields stop marking this binding dirty.
                updateRegistration(0, zipField)
                updateRegistration(1, selectedStateField)
                updateRegistration(2, termsAcceptedField)
                updateRegistration(5, emailField)
                updateRegistration(6, phoneField)
                updateRegistration(9, addressField)
                updateRegistration(10, lastNameField)
                updateRegistration(12, firstNameField)
                updateRegistration(21, passwordField)
                updateRegistration(25, selectedCountryField)
                updateRegistration(29, cityField)
                zip = zipField?.value
                val selectedState = selectedStateField?.value
                // Without a view model or value, termsAccepted defaults to false, which also
                // leaves the checkbox unchecked.
                termsAccepted = termsAcceptedField?.value ?: false
                email = emailField?.value
                phone = phoneField?.value
                address = addressField?.value
                lastName = lastNameField?.value
                firstName = firstNameField?.value
                password = passwordField?.value
                val selectedCountry = selectedCountryField?.value
                city = cityField?.value
                // stateName is filled only when slot 1 or the whole binding is dirty and a state
                // is selected. Otherwise it stays null, and languageDropdown is written under that
                // same mask.
                stateName = if (dirtyFlagsLocal and 0x180000002L != 0L && selectedState != null) selectedState.name else null
                // countryCode is null when no country is selected. It feeds typeDropdown and
                // countryInput's input handling.
                countryCode = selectedCountry?.abbreviation
                // With a view model present, every form value must already be non-null, or the
                // matching !! throws a NullPointerException. The view model therefore has to
                // initialise these fields before it is bound. Without a view model the check is
                // skipped and areAllFieldsValid stays false.
                if (viewModelLocal != null) {
                    val firstNameValue = firstName!!
                    val lastNameValue = lastName!!
                    val zipValue = zip!!
                    val emailValue = email!!
                    val phoneValue = phone!!
                    val passwordValue = password!!
                    // The form check requires a country code even though it does not validate it.
                    countryCode!!
                    val cityValue = city!!
                    val addressValue = address!!
                    val validators = viewModelLocal.validators
                    // Starts valid and turns false on the first failing rule. First name, last
                    // name and zip need at least two characters and must pass their validators.
                    // Email, phone and password only need to pass their validators. City and
                    // address must hold non-blank text, a state must be selected and the terms
                    // accepted. Example: firstName "A" has length 1, so the form stays invalid
                    // whatever the rest holds.
                    areAllFieldsValid = true
                    if (firstNameValue.length <= 1 || !validators.name.isValid(firstNameValue)
                            || lastNameValue.length <= 1 || !validators.name.isValid(lastNameValue)
                            || zipValue.length <= 1 || !validators.zip.isValid(zipValue)
                            || !validators.email.isValid(emailValue) || !validators.phone.isValid(phoneValue)
                            || !validators.password.isValid(passwordValue) || cityValue.isBlank()
                            || addressValue.isBlank() || selectedState == null || !termsAccepted) {
                        areAllFieldsValid = false
                    }
                }
            }
            // Slot 26 is read as the country list, taken from the view model's stateNames field.
            // countryCallback is not observed, so it changes only with a new view model or a full
            // pass, through bits 31 and 32 of mask 0x184000000.
            if (dirtyFlagsLocal and 0x184000000L != 0L) {
                countryCallback = viewModelLocal?.countryCallback
                val countriesField = viewModelLocal?.stateNames
                updateRegistration(26, countriesField)
                countries = countriesField?.value
            }
            // Each error flag follows one pattern: it is registered in its own slot and falls back
            // to false when the view model or the field is null.
            if (dirtyFlagsLocal and 0x180000008L != 0L) {
                val addressErrorField = viewModelLocal?.addressError
                updateRegistration(3, addressErrorField)
                addressError = addressErrorField?.value ?: false
            }
            if (dirtyFlagsLocal and 0x180000010L != 0L) {
                val firstNameErrorField = viewModelLocal?.firstNameError
                updateRegistration(4, firstNameErrorField)
                firstNameError = firstNameErrorField?.value ?: false
            }
            if (dirtyFlagsLocal and 0x180000080L != 0L) {
                // navigationEvents is LiveData, so it uses updateLiveDataRegistration. Its changes
                // are observed only while a lifecycle owner is set.
                val navigationEvents: LiveData<OneShotEvent<NavigationTarget>>? = viewModelLocal?.navigationEvents
                updateLiveDataRegistration(7, navigationEvents)
                navigationEvent = navigationEvents?.value
            }
            // The password error flag and its message share one block, so a change to either slot
            // 8 or slot 14 refreshes both.
            if (dirtyFlagsLocal and 0x180004100L != 0L) {
                val passwordErrorField = viewModelLocal?.passwordError
                val passwordErrorMessageField = viewModelLocal?.passwordErrorMessage
                updateRegistration(8, passwordErrorField)
                updateRegistration(14, passwordErrorMessageField)
                passwordError = passwordErrorField?.value ?: false
                passwordErrorMessage = passwordErrorMessageField?.value
            }
            // Runs only on a new view model or a full pass, and only when a view model is bound.
            // It fetches linkHandler and prepares the reused BackClickListener. With a null view
            // model both stay null, and tokenPanel later receives a null listener.
            if (dirtyFlagsLocal and 0x180000000L != 0L && viewModelLocal != null) {
                linkHandler = viewModelLocal.linkHandler
                var listener = backClickListener
                if (listener == null) {
                    listener = BackClickListener()
                    backClickListener = listener
                }
                listener.viewModel = viewModelLocal
                backClickListenerLocal = listener
            }
            // stateCallback is read alongside the observed states list, but only the list in slot
            // 11 is registered.
            if (dirtyFlagsLocal and 0x180000800L != 0L) {
                stateCallback = viewModelLocal?.stateCallback
                val statesField = viewModelLocal?.states
                updateRegistration(11, statesField)
                states = statesField?.value
            }
            if (dirtyFlagsLocal and 0x180002000L != 0L) {
                val cityErrorField = viewModelLocal?.phoneError
                updateRegistration(13, cityErrorField)
                cityError = cityErrorField?.value ?: false
            }
            if (dirtyFlagsLocal and 0x180008000L != 0L) {
                val zipErrorField = viewModelLocal?.stateValid
                updateRegistration(15, zipErrorField)
                zipError = zipErrorField?.value ?: false
            }
            if (dirtyFlagsLocal and 0x180010000L != 0L) {
                val emailErrorField = viewModelLocal?.ageError
                updateRegistration(16, emailErrorField)
                emailError = emailErrorField?.value ?: false
            }
            if (dirtyFlagsLocal and 0x180020000L != 0L) {
                val lastNameErrorField = viewModelLocal?.lastNameError
                updateRegistration(17, lastNameErrorField)
                lastNameError = lastNameErrorField?.value ?: false
            }
            if (dirtyFlagsLocal and 0x180040000L != 0L) {
                val phoneErrorField = viewModelLocal?.cityError
                updateRegistration(18, phoneErrorField)
                phoneError = phoneErrorField?.value ?: false
            }
            if (dirtyFlagsLocal and 0x180080000L != 0L) {
                val stateErrorField = viewModelLocal?.stateSelectError
                updateRegistration(19, stateErrorField)
                stateError = stateErrorField?.value ?: false
            }
            // loading shows dateField's root with VISIBLE and removes it from layout with GONE.
            if (dirtyFlagsLocal and 0x180100000L != 0L) {
                val loadingField = viewModelLocal?.loading
                updateRegistration(20, loadingField)
                val loading = loadingField?.value ?: false
                loadingVisibility = if (loading) View.VISIBLE else View.GONE
                dirtyFlagsLocal = dirtyFlagsLocal or (if (loading) 0x1000000000L else 0x800000000L)
            }
            // INVISIBLE, unlike GONE, keeps subtitleText's space, so showing the terms error does
            // not move the surrounding views.
            if (dirtyFlagsLocal and 0x180800000L != 0L) {
                val termsErrorVisibleField = viewModelLocal?.termsErrorVisible
                updateRegistration(23, termsErrorVisibleField)
                termsErrorVisible = termsErrorVisibleField?.value ?: false
                dirtyFlagsLocal = dirtyFlagsLocal or (if (termsErrorVisible) 0x400000000L else 0x200000000L)
                termsErrorVisibility = if (termsErrorVisible) View.VISIBLE else View.INVISIBLE
            }
            if (dirtyFlagsLocal and 0x181000000L != 0L) {
                val bannerField = viewModelLocal?.banner
                updateRegistration(24, bannerField)
                banner = bannerField?.value
            }
            if (dirtyFlagsLocal and 0x190000000L != 0L) {
                val countryErrorField = viewModelLocal?.countryError
                updateRegistration(28, countryErrorField)
                countryError = countryErrorField?.value ?: false
            }
        }
        // Write phase. Each block repeats its read mask, so a view is touched only when the value
        // it shows may have changed.
        if (dirtyFlagsLocal and 0x180000200L != 0L) {
            TextViewBindingAdapter.setText(countryDropdown, address)
        }
        // First binding pass: attach field labels and two-way listeners once.
        if (dirtyFlagsLocal and 0x100000000L != 0L) {
            // Labels and reverse listeners are attached only on bit 32. invalidateAll reattaches
            // them, but a view-model change does not need to, because each listener looks up
            // viewModel when it fires.
            FormTextUtils.attachFocusLabel(countryDropdown, FieldLabel.ADDRESS)
            TextViewBindingAdapter.setTextWatcher(countryDropdown, null, null, null, addressListener)
            FormTextUtils.attachFocusLabel(nameInput, FieldLabel.CITY)
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, cityListener)
            // rememberCheckBox gets the terms listener through CompoundButtonBindingAdapter, which
            // adapts it to the checkbox's checked-change callback.
            val termsListener = checkedChangeListener
            if (termsListener == null) {
                rememberCheckBox.setOnCheckedChangeListener(null)
            } else {
                CompoundButtonBindingAdapter.setListeners(rememberCheckBox, null, termsListener)
            }
            FormTextUtils.attachFocusLabel(typeDropdown, FieldLabel.COUNTRY)
            FormTextUtils.attachFocusLabel(phoneInput, FieldLabel.EMAIL)
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, emailListener)
            FormTextUtils.attachFocusLabel(addressInput, FieldLabel.FIRST_NAME)
            TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, firstNameListener)
            FormTextUtils.attachFocusLabel(cityInput, FieldLabel.LAST_NAME)
            TextViewBindingAdapter.setTextWatcher(cityInput, null, null, null, lastNameListener)
            FormTextUtils.attachFocusLabel(zipInput, FieldLabel.PASSWORD)
            TextViewBindingAdapter.setTextWatcher(zipInput, null, null, null, passwordListener)
            FormTextUtils.attachFocusLabel(stateInput, FieldLabel.PHONE)
            TextViewBindingAdapter.setTextWatcher(stateInput, null, null, null, phoneListener)
            FormTextUtils.attachFocusLabel(countryInput, FieldLabel.ZIP)
            TextViewBindingAdapter.setTextWatcher(countryInput, null, null, null, zipListener)
            FormTextUtils.attachFocusLabel(languageDropdown, FieldLabel.STATE)
        }
        if (dirtyFlagsLocal and 0x180000008L != 0L) {
            // Error display pattern: the layout, a string resource id and a boolean go to
            // FormUtils.showError. Here the view model's addressError flag drives nameLayout.
            FormUtils.showError(nameLayout, 2132017622, nameLayout, addressError)
        }
        if (dirtyFlagsLocal and 0x1a0000000L != 0L) {
            TextViewBindingAdapter.setText(nameInput, city)
        }
        if (dirtyFlagsLocal and 0x180002000L != 0L) {
            // Slot 13's flag, read from the view model's phoneError field, drives the error on
            // emailLayout.
            FormUtils.showError(emailLayout, 2132017607, emailLayout, cityError)
        }
        if (dirtyFlagsLocal and 0x180000000L != 0L) {
            // Gives tokenPanel the back listener and turns text spans into links handled by
            // linkHandler. Four string resources go to linkifyTerms for the checkbox and one to
            // linkifyLink for titleText.
            tokenPanel.setListener(backClickListenerLocal)
            FormTextUtils.linkifyTerms(rememberCheckBox, rememberCheckBox.resources.getString(2132017824), rememberCheckBox.resources.getString(2132017825), rememberCheckBox.resources.getString(2132018017), rememberCheckBox.resources.getString(2132018018), linkHandler)
            FormTextUtils.linkifyLink(titleText, titleText.resources.getString(2132018020), linkHandler)
        }
        if (dirtyFlagsLocal and 0x181000000L != 0L) {
            // banner is read untyped from slot 24 and cast here. bindBanner receives null when no
            // view model is bound.
            loadingContainer.bindBanner(banner as OneShotEvent<Banner>?)
        }
        if (dirtyFlagsLocal and 0x180000004L != 0L) {
            if (rememberCheckBox.isChecked != termsAccepted) {
                rememberCheckBox.isChecked = termsAccepted
            }
        }
        if (dirtyFlagsLocal and 0x180800000L != 0L) {
            // termsErrorVisible picks one of two colour resources and applies it to both the
            // checkbox text and its links, so the linkified terms match the error state.
            val color = ContextCompat.getColor(rememberCheckBox.context, if (termsErrorVisible) 2131099716 else 2131099836)
            rememberCheckBox.setTextColor(color)
            rememberCheckBox.setLinkTextColor(color)
            subtitleText.visibility = termsErrorVisibility
        }
        if (dirtyFlagsLocal and 0x182000000L != 0L) {
            // A country change rewrites typeDropdown's text, sets countryInput's numeric input
            // type from the code and replaces countryInput's GroupingTextWatcher.
            TextViewBindingAdapter.setText(typeDropdown, countryCode)
            countryInput.setNumericInputType(countryCode)
            val countryInput = countryInput
            // Removes the previous watcher first. Without this step, each country change would
            // stack another watcher on the same field. A null countryCode gives the new watcher an
            // empty string.
            groupingWatcher?.let { countryInput.removeTextChangedListener(it) }
            val watcher = GroupingTextWatcher(countryInput, countryCode.orEmpty())
            groupingWatcher = watcher
            countryInput.addTextChangedListener(watcher)
        }
        if (dirtyFlagsLocal and 0x184000000L != 0L) {
            // The list is bound only when countryCallback is present. With no callback, the
            // dropdown keeps whatever list it already had.
            countryCallback?.let { bindDropdownList(typeDropdown, countries, it) }
        }
        if (dirtyFlagsLocal and 0x180000020L != 0L) {
            TextViewBindingAdapter.setText(phoneInput, email)
        }
        if (dirtyFlagsLocal and 0x180001000L != 0L) {
            TextViewBindingAdapter.setText(addressInput, firstName)
        }
        if (dirtyFlagsLocal and 0x180000400L != 0L) {
            TextViewBindingAdapter.setText(cityInput, lastName)
        }
        if (dirtyFlagsLocal and 0x180100000L != 0L) {
            // dateField is an included binding, so visibility is set on its root view.
            dateField.root.visibility = loadingVisibility
        }
        if (dirtyFlagsLocal and 0x1a2201667L != 0L) {
            // Uses the validity mask, so the button follows every value the check reads. With no
            // view model it is disabled.
            submitButton.isEnabled = areAllFieldsValid
        }
        if (dirtyFlagsLocal and 0x180200000L != 0L) {
            TextViewBindingAdapter.setText(zipInput, password)
        }
        if (dirtyFlagsLocal and 0x180000040L != 0L) {
            TextViewBindingAdapter.setText(stateInput, phone)
        }
        if (dirtyFlagsLocal and 0x180000001L != 0L) {
            TextViewBindingAdapter.setText(countryInput, zip)
        }
        if (dirtyFlagsLocal and 0x180000080L != 0L) {
            // Hands the latest navigation event, which may be null, to navigateFromView with
            // topContainer as the view.
            navigateFromView(topContainer, navigationEvent)
        }
        if (dirtyFlagsLocal and 0x180000002L != 0L) {
            TextViewBindingAdapter.setText(languageDropdown, stateName)
        }
        if (dirtyFlagsLocal and 0x180000800L != 0L) {
            // Like the country list, the state list is bound only when stateCallback is present.
            stateCallback?.let { bindDropdownList(languageDropdown, states, it) }
        }
        if (dirtyFlagsLocal and 0x180080000L != 0L) {
            FormUtils.showError(passwordLayout, 2132017621, passwordLayout, stateError)
        }
        if (dirtyFlagsLocal and 0x180010000L != 0L) {
            FormUtils.showError(confirmLayout, 2132017609, confirmLayout, emailError)
        }
        if (dirtyFlagsLocal and 0x180000010L != 0L) {
            FormUtils.showError(phoneLayout, 2132017612, phoneLayout, firstNameError)
        }
        if (dirtyFlagsLocal and 0x180020000L != 0L) {
            FormUtils.showError(addressLayout, 2132017614, addressLayout, lastNameError)
        }
        if (dirtyFlagsLocal and 0x180040000L != 0L) {
            FormUtils.showError(cityLayout, 2132017620, cityLayout, phoneError)
        }
        if (dirtyFlagsLocal and 0x180008000L != 0L) {
            FormUtils.showError(zipLayout, 2132017624, zipLayout, zipError)
        }
        if (dirtyFlagsLocal and 0x190000000L != 0L) {
            FormUtils.showError(stateLayout, 2132017608, stateLayout, countryError)
        }
        if (dirtyFlagsLocal and 0x180004100L != 0L) {
            // countryLayout shows passwordError together with passwordErrorMessage. A null message
            // becomes an empty string.
            countryLayout.setFieldErrorMessage(passwordError, passwordErrorMessage.orEmpty())
        }
        // Runs the three included bindings after this binding's own views have been written.
        executeBindingsOn(tokenPanel)
        executeBindingsOn(includedSection)
        executeBindingsOn(dateField)
    }

    /**
     * Sets the flags to bit 32 alone, replacing rather than adding. Bit 32 appears in every read
     * and write mask, so it already forces every block. Also invalidates the three includes and
     * schedules a pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100000000L
        }
        tokenPanel.invalidateAll()
        includedSection.invalidateAll()
        dateField.invalidateAll()
        requestRebind()
    }

    /**
     * Reports true if this binding has any dirty bit or any of the three includes has pending
     * work. The lock covers only the check of this binding's own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (tokenPanel.hasPendingBindings()) {
            return true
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
     * Each id is a registration slot from updateRegistration or updateLiveDataRegistration. Only
     * status 0 counts; any other status returns false and marks nothing. Otherwise slot N sets bit
     * 1 shl N and returns true, so a rebind is scheduled. Example: id 12, the firstName field,
     * sets 4096 (0x1000) and reruns every block whose mask contains it. The OR with status adds
     * nothing, since status is 0 by then.
     */
    override fun onFieldChange(id: Int, any: Any?, status: Int): Boolean {
        return when (id) {
            0 -> {
                val componentZero = any as ObservableField<*>
                if (status != 0) {
                    false
                } else {
                    // status is 0 here, so position is just bit 0, the zip slot.
                    val position: Long = 0x00000001L or status.toLong()
                    synchronized(this) {
                        dirtyFlags = position or this.dirtyFlags
                    }
                    true
                }
            }
            1 -> {
                val observableValue0 = any as ObservableField<*>
                if (status != 0) {
                    return false
                }
                val indexOne: Long = 2
                val state = indexOne or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or state
                    return true
                }
            }
            2 -> {
                val componentOne = any as ObservableBoolean
                if (status != 0) {
                    return false
                }
                val indexTwo: Long = 4
                val updatedStatus = indexTwo or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or updatedStatus
                    return true
                }
            }
            3 -> {
                val parcelableValue0 = any as ObservableBoolean
                if (status != 0) {
                    return false
                }
                val indexThree: Long = 8
                val code = indexThree or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or code
                    return true
                }
            }
            4 -> {
                val parcelableFlagWrapper = any as ObservableBoolean
                if (status != 0) {
                    return false
                }
                val pos: Long = 16
                val result = pos or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or result
                    return true
                }
            }
            5 -> {
                val componentTwo = any as ObservableField<*>
                if (status != 0) {
                    return false
                }
                val componentResult: Long = 32
                val updatedDirtyFlags = componentResult or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or updatedDirtyFlags
                    return true
                }
            }
            6 -> {
                val componentListener = any as ObservableField<*>
                if (status != 0) {
                    return false
                }
                val componentListenerResult: Long = 64
                val nextDirtyFlags = componentListenerResult or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or nextDirtyFlags
                    return true
                }
            }
            7 -> {
                val liveData = any as LiveData<*>
                if (status != 0) {
                    return false
                }
                val liveDataStatus: Long = 128
                val finalStatus = liveDataStatus or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or finalStatus
                    return true
                }
            }
            8 -> {
                val t = any as ObservableBoolean
                if (status != 0) {
                    return false
                }
                val result = 256.toLong() or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or result
                    return true
                }
            }
            9 -> {
                val emailResult = any as ObservableField<*>
                if (status != 0) {
                    return false
                }
                val value = 512L or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or value
                    return true
                }
            }
            10 -> {
                val v2 = any as ObservableField<*>
                if (status != 0) {
                    return false
                }
                val inc = 1024L or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or inc
                    return true
                }
            }
            11 -> {
                val parcelableFlag = any as ObservableField<*>
                if (status != 0) {
                    return false
                }
                val lastName = 2048.toLong() or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or lastName
                    return true
                }
            }
            12 -> {
                val zip = any as ObservableField<*>
                if (status != 0) {
                    return false
                }
                val zipChangedResult: Long = 4096
                val zipChanged = zipChangedResult or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or zipChanged
                    return true
                }
            }
            13 -> {
                val f2 = any as ObservableBoolean
                if (status != 0) {
                    return false
                }
                val f2WeakResult: Long = 8192
                val f2Weak = f2WeakResult or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or f2Weak
                    return true
                }
            }
            14 -> {
                val streetChanged = any as ObservableField<*>
                if (status != 0) {
                    return false
                }
                val streetResult: Long = 16384
                val streetStatus = streetResult or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or streetStatus
                    return true
                }
            }
            15 -> {
                val photoWeak = any as ObservableBoolean
                if (status != 0) {
                    return false
                }
                val photoWeakStatus: Long = 32768
                val photoStatus = photoWeakStatus or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or photoStatus
                    return true
                }
            }
            16 -> {
                val u = any as ObservableBoolean
                if (status != 0) {
                    return false
                }
                val dataStatus: Long = 65536
                val finalStatus = dataStatus or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or finalStatus
                    return true
                }
            }
            17 -> {
                val vFive = any as ObservableBoolean
                if (status != 0) {
                    return false
                }
                val variableValue: Long = 131072
                val inputStatus = variableValue or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or inputStatus
                    return true
                }
            }
            18 -> {
                val exampleDataBinding = any as ObservableBoolean
                if (status != 0) {
                    return false
                }
                val index: Long = 0x040000
                val result = index or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or result
                    return true
                }
            }
            19 -> {
                val layoutComponent = any as ObservableBoolean
                if (status != 0) {
                    return false
                }
                val count: Long = 0x080000
                val totalCount = count or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or totalCount
                    return true
                }
            }
            20 -> {
                val viewModelDerived = any as ObservableBoolean
                if (status != 0) {
                    return false
                }
                val viewModelDerivedFlag: Long = 0x100000
                val viewModelDerivedValue = viewModelDerivedFlag or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or viewModelDerivedValue
                    return true
                }
            }
            21 -> {
                val bindingAdapter = any as ObservableField<*>
                if (status != 0) {
                    return false
                }
                val adapterFlags: Long = 0x200000
                val adapterStatus = adapterFlags or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or adapterStatus
                    return true
                }
            }
            // Slots 22, 27 and 30 receive the included bindings themselves rather than view-model
            // observables, and the cast matches each include's binding type.
            22 -> {
                val componentRegister = any as SettingsFormBinding
                if (status != 0) {
                    return false
                }
                val flags: Long = 0x400000
                val statusFlags = flags or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or statusFlags
                    return true
                }
            }
            23 -> {
                val binding = any as ObservableBoolean
                if (status != 0) {
                    return false
                }
                val bindingFlag: Long = 0x800000
                val bindingResult = bindingFlag or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or bindingResult
                    return true
                }
            }
            24 -> {
                val bindingId = any as ObservableField<*>
                if (status != 0) {
                    return false
                }
                val identifier: Long = 0x1000000
                val earliestBinding = identifier or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or earliestBinding
                    return true
                }
            }
            25 -> {
                val booleanFlag = any as ObservableField<*>
                if (status != 0) {
                    return false
                }
                val observableFlag: Long = 0x2000000
                val observed = observableFlag or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or observed
                    return true
                }
            }
            26 -> {
                val variable = any as ObservableField<*>
                if (status != 0) {
                    return false
                }
                val variableStatus: Long = 0x4000000
                val compositeStatus = variableStatus or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or compositeStatus
                    return true
                }
            }
            27 -> {
                val vData = any as SelectableBinding
                if (status != 0) {
                    return false
                }
                val dataStatus: Long = 0x8000000
                val finalStatus = dataStatus or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or finalStatus
                    return true
                }
            }
            28 -> {
                val pFl = any as ObservableBoolean
                if (status != 0) {
                    return false
                }
                val bindContext: Long = 0x10000000
                val cFl = bindContext or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or cFl
                    return true
                }
            }
            29 -> {
                val cl = any as ObservableField<*>
                if (status != 0) {
                    return false
                }
                val viewModelDerivedMask: Long = 0x20000000
                val viewModelDerivedResult = viewModelDerivedMask or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or viewModelDerivedResult
                    return true
                }
            }
            30 -> {
                val setViewModelDerived = any as ImageButtonBinding
                if (status != 0) {
                    return false
                }
                val viewModelDerivedIds: Long = 0x40000000
                val derivedFlags = viewModelDerivedIds or status.toLong()
                synchronized(this) {
                    dirtyFlags = dirtyFlags or derivedFlags
                    return true
                }
            }
            else -> false
        }
    }

    /**
     * Passes the owner on to the three includes, so their LiveData registrations observe the same
     * lifecycle as this binding's navigationEvents.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        tokenPanel.setLifecycleOwner(lifecycleOwner)
        includedSection.setLifecycleOwner(lifecycleOwner)
        dateField.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Click handler handed to tokenPanel. It navigates up through NavigationController.navigateUp
     * from the NavController that hosts the clicked view. Navigation.findNavController throws
     * IllegalStateException if the view is not inside a navigation host.
     */
    class BackClickListener : View.OnClickListener {
        @JvmField
        var viewModel: EditProfileViewModel? = null

        override fun onClick(view: View) {
            NavigationController.navigateUp(Navigation.findNavController(view))
        }
    }

    companion object {
        private
        /**
         * Describes 34 slots. Slot 0, the root, includes two layouts whose bindings go to slots 28
         * and 29. Slot 1 includes one layout whose binding goes to slot 27. The accompanying
         * integers are layout resource ids.
         */
        val INCLUDES = ViewDataBinding.IncludedLayouts(34)

        @JvmField
        val VIEW_ID_MAP: SparseIntArray

        init {
            val rootIncludes = arrayOf("fragment_gender", "layout_loading")
            INCLUDES.setIncludes(0, rootIncludes, intArrayOf(28, 29), intArrayOf(2131558487, 2131558570))
            val contentIncludes = arrayOf("layout_close_button")
            INCLUDES.setIncludes(1, contentIncludes, intArrayOf(27), intArrayOf(2131558540))
            VIEW_ID_MAP = SparseIntArray()
            VIEW_ID_MAP.put(R.id.text_contact_help_url, 30)
            VIEW_ID_MAP.put(R.id.top_left_barrier, 31)
            VIEW_ID_MAP.put(R.id.top_right_barrier, 32)
            VIEW_ID_MAP.put(R.id.password_label, 33)
        }
    }
}
