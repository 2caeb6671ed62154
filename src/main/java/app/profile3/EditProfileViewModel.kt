package app.profile3

import com.galdatec.hatch.R
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import address.regions.Ethnicity
import address.regions.Either
import address.regions.Gender2
import address.regions.UserProfile
import app.binding.ErrorBanner
import app.binding.InfoDialogParam
import app.binding.IntSelectionCallback
import app.breadcrumb.BreadcrumbRecorder
import app.country.CountriesFetcher
import app.country.SupportedCountry
import app.country.SupportedCountry.SupprotedRegion
import app.lambdas.DisplayNameFunction
import app.navigation.AppNavigator
import app.observable.ObservableValue
import app.observable.ParcelableFlag
import app.product.dropdown.SizeChart
import app.product.dropdown.SizeOption
import app.profile2.LogoutUseCase
import app.profile2.ProfileUpdater
import app.stash.Logger2
import app.stash.simpleName
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import kotlinx.coroutines.launch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Form state for editing a profile. Fields start from user, get their observers in init, and
 * saveEnabled combines formValidator's change check with the error flags.
 */
class EditProfileViewModel(
        val application: Application,
        val user: UserProfile,
        val topsSizes: List<SizeChart>,
        val profileStore:ProfileValidators,
        val profileRepository: ProfileUpdater,
        val navigator: AppNavigator,
        val sessionManager: LogoutUseCase,
        val analytics: BreadcrumbRecorder,
        val countryRepository: CountriesFetcher
) : ViewModel() {

    val firstName = ObservableValue(this.user.firstName)
    val firstNameHasError = ParcelableFlag()

    val lastName = ObservableValue(this.user.lastName)
    val lastNameHasError = ParcelableFlag()

    val email = ObservableValue(this.user.email)

    /**
     * Spaces are removed from the saved number, so "555 123 4567" starts the field as
     * "5551234567".
     */
    val phone = ObservableValue(this.user.phoneNumber.replace(" ",""))
    val phoneHasError = ParcelableFlag()


    val birthday = ObservableValue(formatDate(this.user.birthday))
    val birthdayHasError = ParcelableFlag()

    val joinDate = formatDate(this.user.memberSince)

    val addressLine1 = ObservableValue(this.user.address?.street ?: "")
    val addressLine1HasError =ParcelableFlag()

    val addressLine2 = ObservableValue(this.user.address?.city ?: "")
    val addressLine2HasError =ParcelableFlag()

    val selectedState = ObservableValue<SupprotedRegion>()
    val stateLabel = ObservableValue<String>()

    val zipCode = ObservableValue(this.user.address?.zip ?: "")
    val zipCodeHasError = ParcelableFlag()

    /**
     * Non-null starting country so selectedCountry.value has a value before the fetch in init
     * replaces it.
     */
    val selectedCountry = ObservableValue(SupportedCountry(
                "",
                "",
                emptyList(),
                "US"))
    val selectedCountryCode = ObservableValue<String>()

    val city = ObservableValue(this.user.address?.telephone ?: "")
    val cityHasError = ParcelableFlag()

    val contactTypes = ObservableValue(this.user.identity?.genderData
        ?.joinToString(separator = ", ", transform = UnwrapPayloadFunction()) ?: "")
    var contactTypeList: List<Gender2>? = this.user.identity?.genderData

    val subscriptions = ObservableValue(this.user.identity?.ethnicityData
        ?.joinToString(separator = ", ", transform = DisplayNameFunction(1)) ?: "")
    var subscriptionList: List<Ethnicity>? = this.user.identity?.ethnicityData

    val preferredLanguage = ObservableValue(this.user.employeeCode ?: "")
    val preferredLanguageHasError = ParcelableFlag()


    val selectedCategory = ObservableValue<SizeChart>()
    val optionA = ObservableValue<SizeOption>()
    val optionB = ObservableValue<SizeOption>()
    val optionC = ObservableValue<SizeOption>()

    val inProgress = ParcelableFlag(false)
    val isLoading = ParcelableFlag(false)
    val saveEnabled = ParcelableFlag(false)

    val dialog = MutableLiveData<OneShotEvent<InfoDialogParam>>()
    val logoutEvent = MutableLiveData<OneShotEvent<NavigationTarget>>()

    //Form Validation
    val formValidator = ProfileDraft(user)

    //Country / State
    val countryList = ArrayList<SupportedCountry>()
    val countryNames  = ObservableValue<List<String>>()
    val stateNames = ObservableValue<List<String>>()

    companion object {
        // Two-digit month and day and a four-digit year, in the device's default locale.
        fun formatDate(date: Date): String {
            return try {
                SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(date)
            } catch (e: ParseException) { "" }
        }

        fun refreshZipValidity(viewModel: EditProfileViewModel) {
            // The zip rules are selected by country before the check below, so the check uses the
            // current country. With no country, the empty abbreviation is selected.
            viewModel.profileStore.isValidZipCode.select(viewModel.selectedCountry.value?.abbreviation ?: "")

            // A missing zip code counts as invalid
            val validity = viewModel.zipCode.value?.let { viewModel.profileStore.isValidZipCode.isValid(it) } ?: false
            viewModel.zipCodeHasError.enabled =  !validity
        }
    }

    init {
        inProgress.enabled = false

        //Field Validation Observers
        firstName.addObserver(FirstNameWatcher(this))
        lastName.addObserver(LastNameWatcher(this))
        phone.addObserver(PhoneWatcher(this))
        addressLine1.addObserver(StreetObserver(this))
        addressLine2.addObserver(CityObserver(this))
        selectedState.addObserver(StateObserver(this))
        zipCode.addObserver(ZipObserver(this))
        selectedCountry.addObserver(CountryObserver(this))
        city.addObserver(ShippingPhoneObserver(this))
        //More properties with field level validation
        selectedCategory.addObserver(ChestSizeListener(this))
        optionA.addObserver(TopsSizeListener(this))
        optionB.addObserver(BottomsSizeListener(this))
        optionC.addObserver(ShoesSizeListener(this))
        preferredLanguage.addObserver(EmployeeCodeObserver(this))

        // fetchCountries async
        viewModelScope.launch {
            when (val result = countryRepository.fetchCountries()) {
                is Either.Right -> {
                    countryList.addAll(result.b)
                    // Prefer the user's saved country and fall back to the first fetched one. With
                    // an empty result this is null and stateNames stays unset.
                    selectedCountry.value =
                        countryList.firstOrNull { it.abbreviation == this@EditProfileViewModel.user.address?.country} ?: countryList.firstOrNull()
                    // These are abbreviations in countryList order, so a picker index maps
                    // straight to countryList in countrySelectListener.
                    countryNames.value = result.b.map { it.abbreviation }
                    selectedCountry.value?.let { country ->
                        stateNames.value = country.regions.map { it.name }
                    }

                    // Address fields are set again once countries are known. stateLabel and
                    // selectedCountryCode are set only when the saved country is among the fetched
                    // ones.
                    user.address?.let { address ->
                        addressLine1.value = address.street
                        addressLine2.value = address.city
                        countryList.firstOrNull { it.abbreviation == address.country }?.regions
                            ?.firstOrNull { it.code == address.state }
                            ?.let { stateLabel.value = it.name }
                        zipCode.value = address.zip
                        countryList.firstOrNull { it.abbreviation == address.country }
                            ?.let { selectedCountryCode.value = it.abbreviation }
                        city.value = address.telephone
                        // The state is looked up in selectedCountry, which may be the fallback
                        // country. A code not in its regions gives null.
                        selectedState.value = selectedCountry.value?.regions?.firstOrNull { it.code == address.state}
                    }
                }
                is Either.Left -> Logger2.logInfo(this.simpleName(), "Error while fetching supported countries in Edit profile (${result.error})")
            }
        }
    }



    /**
     * True when there is no saved list or the sizes differ. With equal sizes, true if any selected
     * item is missing from the saved list, so order is ignored. Saved [A,B] with selected [B,A]
     * gives false; [A,C] gives true.
     */
    fun isSubscriptionsChanged(selectedSubscriptions: List<Ethnicity>): Boolean {
            return this.user.identity?.ethnicityData?.let { list ->
                    if (selectedSubscriptions.size <= list.size && selectedSubscriptions.size >= list.size) {
                          selectedSubscriptions.fold(false){ acc, subscription -> acc || !list.contains(subscription)}
                    } else {
                        true
                    }
            } ?: true
    }


    /**
     * Same rule as isSubscriptionsChanged, applied to the saved genderData.
     */
    fun isContactTypesChanged(selectedGender: List<Gender2>): Boolean {
        return this.user.identity?.genderData?.let { list ->
                if (selectedGender.size <= list.size && selectedGender.size >= list.size) {
                    selectedGender.fold(false){ acc, subscription -> acc || !list.contains(subscription)  }
                } else {
                    true
                }
        } ?: true
    }

    fun emitLogoutEvent() {
        logoutEvent.value = OneShotEvent(NavigationTarget.EmptyMediaItem)
    }

    // Form Validation
    fun hasFieldErrors(): Boolean {
        return firstNameHasError.enabled
                || lastNameHasError.enabled
                || phoneHasError.enabled
                || birthdayHasError.enabled
                || addressLine1HasError.enabled
                || addressLine2HasError.enabled
                || zipCodeHasError.enabled
                || preferredLanguageHasError.enabled
    }

    fun updateSaveEnabled() {
        // Save needs both a real change and no field error. Either alone keeps it disabled.
        saveEnabled.enabled = this.formValidator.hasChanges() && !hasFieldErrors()
    }

    /**
     * Only the second button carries saveClicked. The first has no callback.
     */
    fun showConfirmDialog( saveClicked :()->Unit) {
        dialog.value = OneShotEvent(
                InfoDialogParam(
                application.getString(R.string.app_Profile_Confirm_SaveProfile),
                application.getString(R.string.app_Profile_Confirm_Message),
                ErrorBanner( R.string.Accessibility_NotNow,6, null),
                ErrorBanner( R.string.Accessibility_Save,2, saveClicked
            )
        ))
    }

    val countrySelectListener = object : IntSelectionCallback {
        override fun select(index: Int) {
            // The index follows countryNames order, which is countryList order. An index outside
            // the list throws. stateNames is rebuilt for the chosen country.
            selectedCountry.value = countryList[index]

            this@EditProfileViewModel.selectedCountry.value?.let { country ->
                this@EditProfileViewModel.stateNames.value = ArrayList(country.regions.map { it.name })
            }
        }
    }

    val stateSelectListener = object : IntSelectionCallback {
        override fun select(index: Int) {
            // The index follows stateNames, built from this country's regions. With no country
            // selected the state becomes null.
            selectedState.value = selectedCountry.value?.regions?.get(index)
        }
    }


    val optionCListener = object : IntSelectionCallback {
        override fun select(index: Int) {
            // The index is into the selected chart's shoesSizes. With no chart selected this is
            // null.
            optionC.value = selectedCategory.value?.shoesSizes?.get(index)
        }
    }

    val categoryListener = object : IntSelectionCallback {
        override fun select(index: Int) {
            val newCategory = topsSizes[index]
            // The options index into the old chart's lists, so they are cleared when the chart
            // changes. Choosing the same chart again keeps them.
            if (selectedCategory.value != newCategory) {
                optionC.value = null
                optionA.value = null
                optionB.value = null
            }

            // Set after the clearing, so observers see null options before the new chart.
            selectedCategory.value = newCategory
        }
    }

    val optionBListener = object : IntSelectionCallback {
        override fun select(index: Int) {
            // The index is into the selected chart's bottomsSizes. With no chart selected this is
            // null.
            optionB.value = selectedCategory.value?.bottomsSizes?.get(index)
        }
    }

    val optionAListener = object : IntSelectionCallback {
        override fun select(index: Int) {
            // The index is into the selected chart's topsSizes. With no chart selected this is
            // null.
            optionA.value = selectedCategory.value?.topsSizes?.get(index)
        }
    }

}
