/*
 * Backs an edit-profile form: the view model seeds name and address fields from the given
 * UserProfile, and callbacks registered in init recompute a matching error flag whenever a field
 * changes. Country and state are picked by index through two selection callbacks. The
 * supported-country list arrives asynchronously from the country fetcher, after which the
 * profile's country and state are restored. Changing the country re-targets the zip validator and
 * re-checks the zip, so the country must be set before the zip is validated. Saving is done by the
 * saveProfile extension, which reports back through loading, saveResult and navigationEvents.
 */
package app.feed.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import strings.StringUtils
import app.binding.Banner
import app.binding.IntSelectionCallback
import app.country.CountriesFetcher
import app.country.SupportedCountry
import app.host.AnalyticsTracker
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.profile2.ProfileUpdater
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import app.ui.NavigationTarget
import address.regions.Either
import address.regions.UserProfile
import java.util.Date
import kotlinx.coroutines.launch

class EditProfileViewModel2(
    application: Application,
    val store: ReviewDataValidators,
    val countryRepository: CountriesFetcher,
    val profileRepository: ProfileUpdater,
    val analytics: AnalyticsTracker,
    val userProfile: UserProfile
) : AndroidViewModel(application) {
    /**
     * Set to false by saveProfile once the update call returns, whether it failed or not.
     */
    val loading = ObservableField(false)

    // User information.
    val firstName = ObservableField(userProfile.firstName)
    /**
     * Error flags start false and are recomputed only when their field changes after init
     * registers the callbacks, so values seeded from the profile are not validated up front.
     */
    val firstNameError = ObservableBoolean()
    val lastName = ObservableField(userProfile.lastName)
    val lastNameError = ObservableBoolean()
    /**
     * Placeholder selection until the country fetch in init succeeds and replaces it.
     */
    val selectedCountry = ObservableField(SupportedCountry("", "", emptyList(), "US"))
    val selectedCountryError = ObservableBoolean()
    val regions = ObservableField<List<String>>()

    // Address info.
    val zip = ObservableField(userProfile.address?.zip ?: "")
    val zipError = ObservableBoolean()
    val city = ObservableField(userProfile.address?.city ?: "")
    val cityError = ObservableBoolean()
    val street = ObservableField(userProfile.address?.street ?: "")
    val streetError = ObservableBoolean()
    val selectedState =
        ObservableField(selectedCountry.value?.regions?.firstOrNull { it.code == (userProfile.address?.state ?: "") })
    val stateError = ObservableBoolean()
    /**
     * Setting this to true resets errorShown to false through the callback in init.
     */
    val submitted = ObservableBoolean(false)
    val errorShown = ObservableBoolean()
    val birthday = ObservableField<Date>()
    @JvmField val birthdayError = ObservableBoolean()

    val navigationEvents = MutableLiveData<OneShotEvent<NavigationTarget>>()
    @JvmField val saveResult = ObservableField<OneShotEvent<Banner>?>()
    /**
     * Empty until the fetch in init succeeds; both selection callbacks index into it, so an index
     * arriving before then throws.
     */
    val countries = arrayListOf<SupportedCountry>()
    val regionNames = ObservableField<List<String>>()
    /**
     * Order matters: the country is set first, so its callback updates the zip validator's country
     * code before zip is cleared and re-validated; clearing the state makes stateError true.
     */
    val countrySelectListener = IntSelectionCallback { index ->
        selectedCountry.value = countries[index]
        regions.value = countries[index].regions.map { it.name }
        selectedState.value = null
        zip.value = ""
    }

    /**
     * Looks up the selected country in the loaded list by abbreviation and takes its region at
     * index; yields null when no country matches.
     */
    val stateSelectListener = IntSelectionCallback { index ->
        selectedState.value = countries.find {
            selectedCountry.value?.abbreviation == it.abbreviation
        }?.regions?.get(index)
    }

    init {
        // A null value counts as an error; otherwise the error is the inverse of the name
        // validator's result.
        firstName.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() { override fun onPropertyChanged(source: Observable, propertyId: Int) {
            firstNameError.value = (source as ObservableField<String?>).value?.let { value ->
                !store.nameValidator.isValid(value)
            } ?: true

        } })
        lastName.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() { override fun onPropertyChanged(source: Observable, propertyId: Int) {
            lastNameError.value = (source as ObservableField<String?>).value?.let { value ->
                !store.nameValidator.isValid(value)
            } ?: true
        } })
        zip.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() { override fun onPropertyChanged(source: Observable, propertyId: Int) {
            zipError.value = (source as ObservableField<String?>).value?.let { zip ->
                !store.zipValidator.isValid(zip)
            } ?: true
        } })
        // Street and city only need to be non-empty; no validator from the store is used.
        street.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() { override fun onPropertyChanged(source: Observable, propertyId: Int) {
            streetError.value = (source as ObservableField<String?>).value?.let { required ->
                StringUtils.isEmpty(required)
            } ?: true
        } })
        city.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() { override fun onPropertyChanged(source: Observable, propertyId: Int) {
            cityError.value = (source as ObservableField<String?>).value?.let { value ->
                StringUtils.isEmpty(value)
            } ?: true

        } })
        selectedState.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() { override fun onPropertyChanged(source: Observable, propertyId: Int) {
            stateError.value = (source as ObservableField<SupportedCountry.SupprotedRegion?>).value == null
        } })
        // Null selections are ignored; otherwise the current zip is re-checked against the new
        // country's rules, which the country-select callback relies on.
        selectedCountry.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() { override fun onPropertyChanged(source: Observable, propertyId: Int) {
            (source as ObservableField<SupportedCountry?>).value?.let { value ->
                store.zipValidator.setCountryCode(value.abbreviation)
                zipError.value = zip.value?.let { zip ->
                    !store.zipValidator.isValid(zip)
                } ?: true
            }
        } })
        submitted.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() { override fun onPropertyChanged(source: Observable, propertyId: Int) {
            if ((source as ObservableBoolean).get()) {
                errorShown.value = false
            }
        } })
        // Loads the supported countries, then restores the profile's country and state.
        viewModelScope.launch {
            when (val result = countryRepository.fetchCountries()) {
                is Either.Left -> Logger2.logInfo(
                    this.simpleName(),
                    "Error while fetching supported countries in Edit profile (${result.a})"
                )
                is Either.Right -> {
                    countries.addAll(result.b)
                    regions.value =
                        countries.find { (selectedCountry.value?.abbreviation ?: "US") == it.abbreviation }?.regions?.map {
                            it.name
                        } ?: emptyList()
                    // Uses the profile's country, or US when the address is null; if that
                    // abbreviation is not in the list, falls back to the first entry, which throws
                    // on an empty list. For example, a profile country the fetch did not return
                    // selects countries[0].
                    selectedCountry.value =
                        countries.find { it.abbreviation == (userProfile.address?.country ?: "US") }
                            ?: countries.first()
                    // Holds each loaded country's abbreviation, not region names.
                    regionNames.value = result.b.map { it.abbreviation }
                    // Restores the state by its code within the newly selected country; null when
                    // absent, which sets stateError.
                    selectedState.value = selectedCountry.value?.regions?.find {
                        it.code == (userProfile.address?.state ?: "")
                    }
                }
            }
        }
        // Runs at construction, so the validator gets the country selected at that moment; later
        // changes reach it through the selectedCountry callback.
        selectedCountry.value?.let { country ->
            store.zipValidator.setCountryCode(country.abbreviation)
        }

        // Tracked once per view model instance.
        analytics.track(AnalyticsTracker.ChatConstants.Screen.EDIT_PROFILE)
    }

    val helper = ObservableList(this)

}
