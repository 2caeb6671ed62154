/*
 * Keeps the state of a profile edit form: each input is an observable field paired with an error
 * flag. Callbacks registered in init recompute the flag whenever the input changes, mostly by
 * asking a validator on repository. The country and region pickers work off the countries list,
 * which a coroutine started in init fills once. Picking a country resets the chosen region and
 * passes the new abbreviation to the isValidZipCode validator. Navigation leaves through events,
 * which LinkHandler and ResultHandler write to.
 */
package app.feed.viewmodel

import address.regions.Either
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.binding.Banner
import app.binding.IntSelectionCallback
import app.binding.StringCallback
import app.country.CountriesFetcher
import app.country.SupportedCountry
import app.country.SupportedCountry.SupprotedRegion as SupportedRegion
import app.country.UserSyncUseCase
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableField
import androidx.databinding.ObservableBoolean
import app.stash.Logger2
import app.stash.classNameOf
import app.ui.AuthRepository
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import java.util.Date

@Instrumented
class EditProfileViewModel internal constructor(email: String?,
    private val application: Application,
    val repository: RegisterValidators,
    internal val navigator: UserSyncUseCase,
    val countryRepository: CountriesFetcher) : AndroidViewModel(application) {

    /**
     * Holds the region names of the selected country, in the order stateSelectListener indexes
     * them, while stateNames holds the country names in the order countrySelectListener indexes
     * countries.
     */
    val countryNames = ObservableField<List<String>>()
    val nameInput = ObservableField("")
    val nameError = ObservableBoolean()
    val zipInput = ObservableField("")
    val zipError = ObservableBoolean()
    val ageInput = ObservableField("")
    val ageError = ObservableBoolean()
    val cityInput = ObservableField("")
    val cityError = ObservableBoolean()
    /**
     * Starts as a country with abbreviation "US" and no regions, and keeps that value until a
     * successful fetch in init replaces it.
     */
    val selectedCountry = ObservableField(SupportedCountry("",
        "", "US", emptyList()))
    val stateError = ObservableBoolean()
    val stateInput = ObservableField("")
    /**
     * Written only by updateZipValidity, from stateInput: true when stateInput is null or
     * isValidZipCode rejects it, and reset to false once countries load.
     */
    val stateValid = ObservableBoolean()
    val streetInput = ObservableField("")
    val streetError = ObservableBoolean()
    val phoneInput = ObservableField("")
    val phoneError = ObservableBoolean()
    /**
     * Null until a region is picked, and set back to null on each country pick, which raises
     * stateSelectError.
     */
    val selectedState = ObservableField<SupportedRegion>()
    val stateSelectError = ObservableBoolean()
    val emailInput = ObservableField("")
    val emailError = ObservableBoolean()
    /**
     * Together with emailMessage, this is set only when emailError is raised, so after the input
     * later passes, the last problem and message stay in place.
     */
    val emailProblem = ObservableField<AuthRepository.EmailProblem?>()
    val emailMessage = ObservableField("")
    val termsAccepted = ObservableBoolean(false)
    val termsError = ObservableBoolean()
    val birthDate = ObservableField<Date?>()
    val submitEnabled = ObservableBoolean()
    /**
     * Written by LinkHandler and ResultHandler, and each value is wrapped in a OneShotEvent.
     */
    val events = MutableLiveData<OneShotEvent<NavigationTarget>>()
    val uiState = ObservableField<OneShotEvent<Banner>>()
    /**
     * ResultHandler sets this back to false when its result arrives.
     */
    val loading = ObservableBoolean(false)

    /**
     * Expects pos to index countries, which stays empty until the fetch in init succeeds, so a
     * pick made before then throws IndexOutOfBoundsException.
     */
    val countrySelectListener = object : IntSelectionCallback {
        override fun select(pos: Int) {
            // Setting the country first fires its callback, which passes the new abbreviation to
            // isValidZipCode and rechecks the current stateInput; clearing stateInput below then
            // rechecks it again with an empty string, if it was not empty already.
            selectedCountry.value = countries[pos]
            countryNames.value =
                countries[pos].regions.map { it.name }
            selectedState.value = null
            stateInput.value = ""
        }
    }

    val stateSelectListener = object : IntSelectionCallback {
        // Looks the country up again by abbreviation in the fetched list. If no fetched country
        // matches, selectedState becomes null, and a pos past that country's region count throws.
        override fun select(pos: Int) {
            selectedState.value =
                countries.find { it.abbreviation == selectedCountry.value?.abbreviation }?.regions?.get(
                    pos
                )
        }
    }

    /**
     * Filled once from a successful fetch and never cleared; the listeners above read it only when
     * they are called.
     */
    val countries = ArrayList<SupportedCountry>()
    val stateNames = ObservableField<List<String>>()
    val linkHandler: StringCallback = LinkHandler(this)

    init {
        // The prefilled value goes to cityInput when it has no "@" and to ageInput otherwise,
        // before any change callback exists, so no error flag is computed for it.
        email?.let {
            when {
                "@" !in it -> {
                    cityInput.value = it
                }
                // Just an email address
                else -> {
                    ageInput.value = it
                }
            }
        }
        // Each error flag is true when the value is null or its validator rejects it. The mapping
        // is fixed per field: name and zip use isValidName, age uses isValidEmail, and city uses
        // isValidPhone.
        nameInput.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, argument: Int) {
                nameError.value =
                    ((observable as ObservableField<*>).value as String?)?.let { !repository.isValidName.validate(it) } ?: true
            }
        })
        zipInput.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, argument: Int) {
                zipError.value =
                    ((observable as ObservableField<*>).value as String?)?.let { !repository.isValidName.validate(it) } ?: true
            }
        })
        // The region text drives stateValid through updateZipValidity rather than raising an error
        // flag of its own.
        stateInput.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, argument: Int) {
                updateZipValidity((observable as ObservableField<*>).value as String?)
            }
        })
        ageInput.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, argument: Int) {
                ageError.value =
                    ((observable as ObservableField<*>).value as String?)?.let { !repository.isValidEmail.validate(it) } ?: true
            }
        })
        emailInput.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, argument: Int) {
                updateCountryError((observable as ObservableField<*>).value as String?)
            }
        })
        phoneInput.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, argument: Int) {
                checkPhoneBlank((observable as ObservableField<*>).value as String?)
            }
        })
        streetInput.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, argument: Int) {
                checkStreetBlank((observable as ObservableField<*>).value as String?)
            }
        })
        // A null value raises stateSelectError, including the reset done on a country pick, and a
        // non-null pick clears it.
        selectedState.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, argument: Int) {
                stateSelectError.value =
                    (observable as ObservableField<*>).value == null
            }
        })
        cityInput.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, argument: Int) {
                cityError.value =
                    ((observable as ObservableField<*>).value as String?)?.let { !repository.isValidPhone.validate(it) } ?: true
            }
        })
        // Calls select with the new abbreviation before rechecking stateInput, so the recheck runs
        // against the validator in its updated state.
        selectedCountry.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, argument: Int) {
                ((observable as ObservableField<*>).value as SupportedCountry?)?.let {
                    repository.isValidZipCode.select(it.abbreviation)
                    updateZipValidity(stateInput.value)
                }
            }
        })
        // Only checking the box clears termsError, while unchecking leaves it as it is; the
        // analytics event is sent on every toggle.
        termsAccepted.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, argument: Int) {
                if ((observable as ObservableBoolean).enabled) {
                    termsError.value = false
                }
                Analytics.trackEvent(AnalyticsEvent.CheckboxToggled("terms and conditions"))
            }
        })
        // Runs in viewModelScope, so it is cancelled along with the view model.
        viewModelScope.launch {
            when (val result = countryRepository.fetchCountries()) {
                is Either.Right -> {
                    countries.addAll(result.data)
                    // Falls back to an empty list when no fetched country has the abbreviation
                    // "US".
                    countryNames.value = countries.find { it.abbreviation == "US" }?.regions?.map { it.name } ?: listOf()
                    stateNames.value = result.data.map { it.name }
                    // Prefers "US" and otherwise takes the first country; an empty successful
                    // result makes first() throw NoSuchElementException.
                    selectedCountry.value = countries.find { it.abbreviation == "US" } ?: countries.first()
                    stateValid.value = false
                }
                is Either.Left -> {
                    // On failure countries stays empty and selectedCountry keeps its initial "US"
                    // value; the error is only logged, at level 4.
                    Logger2.log(classNameOf(this), 4, "Error while fetching supported countries in Edit profile (${result.error})")
                }
            }
        }
        // The initial selectedCountry was set before its change callback existed, so its
        // abbreviation is passed to isValidZipCode here directly.
        selectedCountry.value?.let { repository.isValidZipCode.select(it.abbreviation) }
    }

    /**
     * Blank means null, empty or only whitespace; for example, "  " sets phoneError to true.
     */
    fun checkPhoneBlank(input: String?) {
        phoneError.value = input.isNullOrBlank()
    }

    fun checkStreetBlank(input: String?) {
        streetError.value = input.isNullOrBlank()
    }


    /**
     * Takes the emailInput value. Here valid is true when the input is null or isValidPassword
     * rejects it, and that result becomes emailError.
     */
    fun updateCountryError(input: String?) {
        val valid: Boolean = if (input == null )
            true else !repository.isValidPassword.validate(input)
        if (valid) {
            // Copies whatever problem isValidPassword reports after validate has run.
            emailProblem.value = repository.isValidPassword.problem
            // The message is picked by the problem's position in its enum
            emailMessage.value = when (repository.isValidPassword.problem?.ordinal) {
                // A null problem gives an empty message, ordinal 1 shows R.string.isValidZipCode,
                // and any ordinal above 2 throws NoWhenBranchMatchedException.
                null -> ""
                0 -> {
                    application.getString(R.string.isValidName)
                }
                1 -> {
                    application.getString(R.string.isValidZipCode)
                }
                2 -> {
                    application.getString(R.string.isValidEmail)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        emailError.value = valid
    }

    /**
     * For example, "" is passed to validate, and if isValidZipCode accepts it, stateValid becomes
     * false; a null input sets stateValid to true without calling validate.
     */
    fun updateZipValidity(input: String?) {
        val valid = if (input == null) true else !repository.isValidZipCode.validate(input)
        stateValid.value = valid
    }
}
