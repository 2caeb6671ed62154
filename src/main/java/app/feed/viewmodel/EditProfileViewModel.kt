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
import app.observable.ObservableSource
import app.observable.ObservableSource.Observer2
import app.observable.ObservableValue
import app.observable.ParcelableFlag
import app.stash.Logger2
import app.stash.classNameOf
import app.ui.AuthRepository
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Form state for profile editing. Each input's observer recomputes its paired flag on every
 * change, and a null value always counts as failing.
 */
@Instrumented
class EditProfileViewModel internal constructor(email: String?,
    private val application: Application,
    val repository: RegisterValidators,
    internal val navigator: UserSyncUseCase,
    val countryRepository: CountriesFetcher) : AndroidViewModel(application) {

    val countryNames = ObservableValue<List<String>>()
    val nameInput = ObservableValue("")
    val nameError = ParcelableFlag()
    val zipInput = ObservableValue("")
    val zipError = ParcelableFlag()
    val ageInput = ObservableValue("")
    val ageError = ParcelableFlag()
    val cityInput = ObservableValue("")
    val cityError = ParcelableFlag()
    /**
     * Placeholder country, so the zip validator has a country selected before the fetch finishes.
     */
    val selectedCountry = ObservableValue(SupportedCountry("",
        "", "US", emptyList()))
    val stateError = ParcelableFlag()
    val stateInput = ObservableValue("")
    val stateValid = ParcelableFlag()
    val streetInput = ObservableValue("")
    val streetError = ParcelableFlag()
    val phoneInput = ObservableValue("")
    val phoneError = ParcelableFlag()
    val selectedState = ObservableValue<SupportedRegion>()
    val stateSelectError = ParcelableFlag()
    val emailInput = ObservableValue("")
    val emailError = ParcelableFlag()
    val emailProblem = ObservableValue<AuthRepository.EmailProblem?>()
    val emailMessage = ObservableValue("")
    val termsAccepted = ParcelableFlag(false)
    val termsError = ParcelableFlag()
    val birthDate = ObservableValue<Date?>()
    val submitEnabled = ParcelableFlag()
    val events = MutableLiveData<OneShotEvent<NavigationTarget>>()
    val uiState = ObservableValue<OneShotEvent<Banner>>()
    val loading = ParcelableFlag(false)

    val countrySelectListener = object : IntSelectionCallback {
        override fun select(pos: Int) {
            // pos must index countries. While the list is empty (fetch pending or failed), any pos
            // throws.
            selectedCountry.value = countries[pos]
            countryNames.value =
                countries[pos].regions.map { it.name }
            // The old state belongs to the previous country's regions, so it is cleared.
            selectedState.value = null
            stateInput.value = ""
        }
    }

    val stateSelectListener = object : IntSelectionCallback {
        override fun select(pos: Int) {
            // Yields null when no fetched country matches the abbreviation. An out-of-range pos
            // throws.
            selectedState.value =
                countries.find { it.abbreviation == selectedCountry.value?.abbreviation }?.regions?.get(
                    pos
                )
        }
    }

    /**
     * Filled only by a successful fetch and never cleared.
     */
    val countries = ArrayList<SupportedCountry>()
    val stateNames = ObservableValue<List<String>>()
    val linkHandler: StringCallback = LinkHandler(this)

    init {
        // A value without "@" seeds cityInput and anything else seeds ageInput. The observers are
        // added below, so these seeds are not validated yet.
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
        nameInput.addObserver(object : Observer2 {
            override fun onChanged(observable: ObservableSource, argument: Int) {
                nameError.value =
                    ((observable as ObservableValue<*>).value as String?)?.let { !repository.isValidName.validate(it) } ?: true
            }
        })
        zipInput.addObserver(object : Observer2 {
            override fun onChanged(observable: ObservableSource, argument: Int) {
                zipError.value =
                    ((observable as ObservableValue<*>).value as String?)?.let { !repository.isValidName.validate(it) } ?: true
            }
        })
        stateInput.addObserver(object : Observer2 {
            override fun onChanged(observable: ObservableSource, argument: Int) {
                updateZipValidity((observable as ObservableValue<*>).value as String?)
            }
        })
        ageInput.addObserver(object : Observer2 {
            override fun onChanged(observable: ObservableSource, argument: Int) {
                ageError.value =
                    ((observable as ObservableValue<*>).value as String?)?.let { !repository.isValidEmail.validate(it) } ?: true
            }
        })
        emailInput.addObserver(object : Observer2 {
            override fun onChanged(observable: ObservableSource, argument: Int) {
                updateCountryError((observable as ObservableValue<*>).value as String?)
            }
        })
        phoneInput.addObserver(object : Observer2 {
            override fun onChanged(observable: ObservableSource, argument: Int) {
                checkPhoneBlank((observable as ObservableValue<*>).value as String?)
            }
        })
        streetInput.addObserver(object : Observer2 {
            override fun onChanged(observable: ObservableSource, argument: Int) {
                checkStreetBlank((observable as ObservableValue<*>).value as String?)
            }
        })
        selectedState.addObserver(object : Observer2 {
            override fun onChanged(observable: ObservableSource, argument: Int) {
                stateSelectError.value =
                    (observable as ObservableValue<*>).value == null
            }
        })
        cityInput.addObserver(object : Observer2 {
            override fun onChanged(observable: ObservableSource, argument: Int) {
                cityError.value =
                    ((observable as ObservableValue<*>).value as String?)?.let { !repository.isValidPhone.validate(it) } ?: true
            }
        })
        selectedCountry.addObserver(object : Observer2 {
            override fun onChanged(observable: ObservableSource, argument: Int) {
                ((observable as ObservableValue<*>).value as SupportedCountry?)?.let {
                    // The validator must know the country before stateInput is rechecked against
                    // it.
                    repository.isValidZipCode.select(it.abbreviation)
                    updateZipValidity(stateInput.value)
                }
            }
        })
        termsAccepted.addObserver(object : Observer2 {
            override fun onChanged(observable: ObservableSource, argument: Int) {
                // Accepting clears the error, but unchecking never sets it here. Both directions
                // are tracked.
                if ((observable as ParcelableFlag).enabled) {
                    termsError.value = false
                }
                Analytics.trackEvent(AnalyticsEvent.CheckboxToggled("terms and conditions"))
            }
        })
        // Runs asynchronously, so countries may still be empty while the listeners above are used.
        viewModelScope.launch {
            when (val result = countryRepository.fetchCountries()) {
                is Either.Right -> {
                    countries.addAll(result.data)
                    // Shows the "US" regions first. If there is no "US" entry, the list is empty.
                    countryNames.value = countries.find { it.abbreviation == "US" }?.regions?.map { it.name } ?: listOf()
                    stateNames.value = result.data.map { it.name }
                    // Falls back to the first country. An empty successful result throws here.
                    selectedCountry.value = countries.find { it.abbreviation == "US" } ?: countries.first()
                    // Setting selectedCountry just ran updateZipValidity, so this line overrides
                    // that result.
                    stateValid.value = false
                }
                is Either.Left -> {
                    // On failure, countries stays empty and the placeholder country remains
                    // selected.
                    Logger2.log(classNameOf(this), 4, "Error while fetching supported countries in Edit profile (${result.error})")
                }
            }
        }
        // Points the zip validator at the initial placeholder country. That value was set before
        // its observer existed, so the observer never saw it.
        selectedCountry.value?.let { repository.isValidZipCode.select(it.abbreviation) }
    }

    fun checkPhoneBlank(input: String?) {
        phoneError.value = input.isNullOrBlank()
    }

    fun checkStreetBlank(input: String?) {
        streetError.value = input.isNullOrBlank()
    }


    fun updateCountryError(input: String?) {
        // A null input is flagged.
        val valid: Boolean = if (input == null )
            true else !repository.isValidPassword.validate(input)
        // The problem and message are refreshed only when the input is flagged. Otherwise the
        // previous message stays.
        if (valid) {
            emailProblem.value = repository.isValidPassword.problem
            // The message is picked by the problem's position in its enum
            emailMessage.value = when (repository.isValidPassword.problem?.ordinal) {
                // No problem gives an empty message. An ordinal above 2 throws.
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

    fun updateZipValidity(input: String?) {
        // A null input is flagged. stateValid receives the negated validate result.
        val valid = if (input == null) true else !repository.isValidZipCode.validate(input)
        stateValid.value = valid
    }
}
