/*
 * Holds the edit-profile form state: each field starts from the given UserProfile, and most fields
 * have a paired error flag that callback classes attached in init keep up to date. Those flags and
 * formValidator feed updateSaveEnabled, which controls whether saving is allowed. Init also
 * fetches the supported countries, then fills the country and state lists and sets the address
 * fields again from the stored address. The IntSelectionCallback objects map dropdown indexes onto
 * countryList, the selected country's regions and the selected chart's size lists, so those lists
 * must be filled before their indexes are used.
 */
package app.profile3

import com.galdatec.hatch.R
import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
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
import app.ui.state.AppNavigator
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

    val firstName = ObservableField(this.user.firstName)
    val firstNameHasError = ObservableBoolean()

    val lastName = ObservableField(this.user.lastName)
    val lastNameHasError = ObservableBoolean()

    val email = ObservableField(this.user.email)

    /**
     * Spaces are removed on load, so a stored "12 34" shows as "1234".
     */
    val phone = ObservableField(this.user.phoneNumber.replace(" ",""))
    val phoneHasError = ObservableBoolean()


    val birthday = ObservableField(formatDate(this.user.birthday))
    val birthdayHasError = ObservableBoolean()

    /**
     * A plain string, not an observable, so it is fixed at construction.
     */
    val joinDate = formatDate(this.user.memberSince)

    val addressLine1 = ObservableField(this.user.address?.street ?: "")
    val addressLine1HasError =ObservableBoolean()

    val addressLine2 = ObservableField(this.user.address?.city ?: "")
    val addressLine2HasError =ObservableBoolean()

    val selectedState = ObservableField<SupprotedRegion>()
    val stateLabel = ObservableField<String>()

    val zipCode = ObservableField(this.user.address?.zip ?: "")
    val zipCodeHasError = ObservableBoolean()

    /**
     * Replaced in init once the country fetch succeeds; until then refreshZipValidity reads this
     * object's abbreviation.
     */
    val selectedCountry = ObservableField(SupportedCountry(
                "",
                "",
                emptyList(),
                "US"))
    val selectedCountryCode = ObservableField<String>()

    val city = ObservableField(this.user.address?.telephone ?: "")
    val cityHasError = ObservableBoolean()

    /**
     * Empty string when the profile has no identity or no gender data; otherwise each item is
     * mapped by UnwrapPayloadFunction and the results are joined with ", ".
     */
    val contactTypes = ObservableField(this.user.identity?.genderData
        ?.joinToString(separator = ", ", transform = UnwrapPayloadFunction()) ?: "")
    var contactTypeList: List<Gender2>? = this.user.identity?.genderData

    val subscriptions = ObservableField(this.user.identity?.ethnicityData
        ?.joinToString(separator = ", ", transform = UnwrapItemFunction()) ?: "")
    var subscriptionList: List<Ethnicity>? = this.user.identity?.ethnicityData

    val employeeCode = ObservableField(this.user.employeeCode ?: "")
    val employeeCodeHasError = ObservableBoolean()


    // The saved sizes: the chart by its id, each size by its sort order in that chart.
    val selectedCategory = ObservableField<SizeChart>(topsSizes.firstOrNull { it.chartId == user.sizeCategory })
    /**
     * Each option is null when the chart is missing or no size in it has the saved sort order.
     */
    val optionA = ObservableField<SizeOption>(selectedCategory.get()?.topsSizes?.firstOrNull { it.sortOrder == user.sizeTop })
    val optionB = ObservableField<SizeOption>(selectedCategory.get()?.bottomsSizes?.firstOrNull { it.sortOrder == user.sizeBottom })
    val optionC = ObservableField<SizeOption>(selectedCategory.get()?.shoesSizes?.firstOrNull { it.sortOrder == user.sizeShoe })

    val inProgress = ObservableBoolean(false)
    val isLoading = ObservableBoolean(false)
    val saveEnabled = ObservableBoolean(false)

    val dialog = MutableLiveData<OneShotEvent<InfoDialogParam>>()
    val logoutEvent = MutableLiveData<OneShotEvent<NavigationTarget>>()

    //Form Validation
    val formValidator = ProfileDraft(user)

    //Country / State
    val countryList = ArrayList<SupportedCountry>()
    /**
     * Holds abbreviations in countryList order, so a dropdown index given to countrySelectListener
     * points at the matching country.
     */
    val countryNames  = ObservableField<List<String>>()
    val stateNames = ObservableField<List<String>>()

    companion object {
        fun formatDate(date: Date): String {
            return try {
                // A new formatter is built on each call; the pattern gives a zero-padded month,
                // then the day, then a four-digit year.
                SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(date)
            } catch (e: ParseException) { "" }
        }

        fun refreshZipValidity(viewModel: EditProfileViewModel) {
            // Picks the rule by the selected country's abbreviation, or by an empty string when
            // none is selected, before validate runs on the zip.
            viewModel.profileStore.isValidZipCode.select(viewModel.selectedCountry.get()?.abbreviation ?: "")

            // A missing zip code counts as invalid
            val validity = viewModel.zipCode.get()?.let { viewModel.profileStore.isValidZipCode.validate(it) } ?: false
            viewModel.zipCodeHasError.set(!validity)
        }
    }

    /**
     * Callbacks are attached before the country fetch is launched, so the values that the fetch
     * sets later pass through them just as user edits do.
     */
    init {
        inProgress.set(false)

        //Field Validation Observers
        firstName.addOnPropertyChangedCallback(FirstNameWatcher(this))
        lastName.addOnPropertyChangedCallback(LastNameWatcher(this))
        phone.addOnPropertyChangedCallback(PhoneWatcher(this))
        addressLine1.addOnPropertyChangedCallback(StreetObserver(this))
        addressLine2.addOnPropertyChangedCallback(CityObserver(this))
        selectedState.addOnPropertyChangedCallback(StateObserver(this))
        zipCode.addOnPropertyChangedCallback(ZipObserver(this))
        selectedCountry.addOnPropertyChangedCallback(CountryObserver(this))
        city.addOnPropertyChangedCallback(ShippingPhoneObserver(this))
        //More properties with field level validation
        selectedCategory.addOnPropertyChangedCallback(ChestSizeListener(this))
        optionA.addOnPropertyChangedCallback(TopsSizeListener(this))
        optionB.addOnPropertyChangedCallback(BottomsSizeListener(this))
        optionC.addOnPropertyChangedCallback(ShoesSizeListener(this))
        employeeCode.addOnPropertyChangedCallback(EmployeeCodeObserver(this))

        // fetchCountries async
        viewModelScope.launch {
            // On Left only a log line is written: the country lists stay empty and the address
            // fields keep their constructor values.
            when (val result = countryRepository.fetchCountries()) {
                is Either.Right -> {
                    countryList.addAll(result.b)
                    // Prefers the country of the stored address and falls back to the first one
                    // fetched; with an empty list this sets null and stateNames is left unset.
                    selectedCountry.set(countryList.firstOrNull { it.abbreviation == this@EditProfileViewModel.user.address?.country} ?: countryList.firstOrNull())
                    countryNames.set(result.b.map { it.abbreviation })
                    selectedCountry.get()?.let { country ->
                        stateNames.set(country.regions.map { it.name })
                    }

                    // Address fields are set again after selectedCountry, so their callbacks run
                    // with the fetched country already in place; without a stored address they
                    // keep their defaults.
                    user.address?.let { address ->
                        addressLine1.set(address.street)
                        addressLine2.set(address.city)
                        // stateLabel is looked up in the stored country, while selectedState below
                        // uses selectedCountry, which is the first country when the stored one was
                        // not among those fetched.
                        countryList.firstOrNull { it.abbreviation == address.country }?.regions
                            ?.firstOrNull { it.code == address.state }
                            ?.let { stateLabel.set(it.name) }
                        zipCode.set(address.zip)
                        countryList.firstOrNull { it.abbreviation == address.country }
                            ?.let { selectedCountryCode.set(it.abbreviation) }
                        city.set(address.telephone)
                        selectedState.set(selectedCountry.get()?.regions?.firstOrNull { it.code == address.state})
                    }
                }
                is Either.Left -> Logger2.logInfo(this.simpleName(), "Error while fetching supported countries in Edit profile (${result.value})")
            }
        }
    }



    /**
     * True when the profile has no stored ethnicity data or the sizes differ; for equal sizes it
     * is true only if some selected item is missing from the stored list, so stored [A, B] against
     * [B, A] gives false and against [A, C] gives true.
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
     * Same rule as isSubscriptionsChanged, applied to gender data: order is ignored and a missing
     * stored list counts as changed.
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
        return firstNameHasError.get()
                || lastNameHasError.get()
                || phoneHasError.get()
                || birthdayHasError.get()
                || addressLine1HasError.get()
                || addressLine2HasError.get()
                || zipCodeHasError.get()
                || employeeCodeHasError.get()
    }

    fun updateSaveEnabled() {
        // Saving stays off until formValidator reports a change and no listed error flag is set;
        // nothing in this class calls this on its own, so it must be invoked after flags change.
        saveEnabled.set(this.formValidator.hasChanges() && !hasFieldErrors())
    }

    fun showConfirmDialog( saveClicked :()->Unit) {
        // The first button carries no action; only the second runs saveClicked.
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
            // index must be valid for countryList, which is empty until the fetch succeeds; the
            // state names are then rebuilt from the new country's regions.
            selectedCountry.set(countryList[index])

            this@EditProfileViewModel.selectedCountry.get()?.let { country ->
                this@EditProfileViewModel.stateNames.set(ArrayList(country.regions.map { it.name }))
            }
        }
    }

    val stateSelectListener = object : IntSelectionCallback {
        override fun select(index: Int) {
            // Sets null when no country is selected; otherwise index must fit that country's
            // regions.
            selectedState.set(selectedCountry.get()?.regions?.get(index))
        }
    }


    val optionCListener = object : IntSelectionCallback {
        override fun select(index: Int) {
            // Null when no chart is selected; otherwise index must fit that chart's shoe sizes.
            optionC.set(selectedCategory.get()?.shoesSizes?.get(index))
        }
    }

    val categoryListener = object : IntSelectionCallback {
        override fun select(index: Int) {
            val newCategory = topsSizes[index]
            // Sizes are cleared only when a different chart is picked, and before that chart is
            // set, so no size from the old chart stays next to the new one; picking the same chart
            // again keeps them, and ObservableField.set notifies only when the value changes.
            if (selectedCategory.get() != newCategory) {
                optionC.set(null)
                optionA.set(null)
                optionB.set(null)
            }

            selectedCategory.set(newCategory)
        }
    }

    val optionBListener = object : IntSelectionCallback {
        override fun select(index: Int) {
            optionB.set(selectedCategory.get()?.bottomsSizes?.get(index))
        }
    }

    val optionAListener = object : IntSelectionCallback {
        override fun select(index: Int) {
            // As with optionB and optionC, null when no chart is selected.
            optionA.set(selectedCategory.get()?.topsSizes?.get(index))
        }
    }

}
