package app.feed.viewmodel

import address.regions.AsyncTask
import address.regions.Either
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.Banner
import app.binding.IntSelectionCallback
import app.profile.SignupData
import app.country.UserSyncUseCase
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import address.regions.AppError

/*
 * The sign-up view model (EditProfileViewModel) under the names that its form binding
 * (SignUpFormBinding), RegisterFragment and the submit listener read. Its own names stand for:
 * nameInput the first name, zipInput the last name, ageInput the e-mail, emailInput the password,
 * cityInput the phone, phoneInput the city, streetInput the street, stateInput the zip code;
 * their flags follow (ageError the e-mail's, stateValid the zip code's, stateSelectError the state's).
 */

// androidx's observables under the accessor names the view model's callers use.
var <T> ObservableField<T>.value: T?
    get() = get()
    set(value) = set(value)
var ObservableBoolean.value: Boolean
    get() = get()
    set(value) = set(value)
var ObservableBoolean.enabled: Boolean
    get() = get()
    set(value) = set(value)

// The form's fields.
val EditProfileViewModel.firstName: ObservableField<String> get() = nameInput
val EditProfileViewModel.lastName: ObservableField<String> get() = zipInput
val EditProfileViewModel.email: ObservableField<String> get() = ageInput
val EditProfileViewModel.password: ObservableField<String> get() = emailInput
val EditProfileViewModel.phone: ObservableField<String> get() = cityInput
val EditProfileViewModel.city: ObservableField<String> get() = phoneInput
val EditProfileViewModel.address: ObservableField<String> get() = streetInput
val EditProfileViewModel.zip: ObservableField<String> get() = stateInput
val EditProfileViewModel.lastNameInput: ObservableField<String> get() = zipInput
val EditProfileViewModel.passwordInput: ObservableField<String> get() = emailInput

// Their error flags and the password's message.
val EditProfileViewModel.firstNameError: ObservableBoolean get() = nameError
val EditProfileViewModel.lastNameError: ObservableBoolean get() = zipError
val EditProfileViewModel.passwordError: ObservableBoolean get() = emailError
val EditProfileViewModel.passwordErrorMessage: ObservableField<String> get() = emailMessage
val EditProfileViewModel.addressError: ObservableBoolean get() = streetError
val EditProfileViewModel.countryError: ObservableBoolean get() = stateError
val EditProfileViewModel.termsErrorVisible: ObservableBoolean get() = termsError

// The country and state lists with their selection callbacks, the banner and navigation.
val EditProfileViewModel.countryCallback: IntSelectionCallback get() = countrySelectListener
val EditProfileViewModel.stateCallback: IntSelectionCallback get() = stateSelectListener
val EditProfileViewModel.states: ObservableField<List<String>> get() = countryNames
val EditProfileViewModel.banner: ObservableField<OneShotEvent<Banner>> get() = uiState
val EditProfileViewModel.navigationEvents: MutableLiveData<OneShotEvent<NavigationTarget>> get() = events
val EditProfileViewModel.validators: RegisterValidators get() = repository

/** The city's blank check, under the name the submit listener calls. */
fun EditProfileViewModel.checkCityBlank(input: String?) = checkPhoneBlank(input)

/** Creates the account and signs in (UserSyncUseCase), then hands the outcome to [onComplete]. */
internal fun UserSyncUseCase.register(params: SignupData, onComplete: (Either<AppError, AsyncTask.Companion>) -> Unit) =
    execute(params, onComplete)

/** The birthday's error flag; RegisterFragment's date watcher keeps it in submitEnabled. */
val EditProfileViewModel.birthDateError: ObservableBoolean get() = submitEnabled
