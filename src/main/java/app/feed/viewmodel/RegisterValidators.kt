package app.feed.viewmodel

import app.ui.AgeValidator
import app.ui.AuthRepository
import app.ui.ClockProvider
import app.ui.FieldValidator
import app.ui.LocalizedNameValidator
import app.ui.PhoneValidator

/**
 * The sign-up form's field validators, in the order app.di8.SettingsDefinition builds them: the
 * e-mail check (ClockProvider), names, the password check that tells its problem
 * (app.ui.AuthRepository), phone, the country's zip rules and the birthday's age.
 */
data class RegisterValidators(
    val isValidEmail: ClockProvider,
    val isValidName: LocalizedNameValidator,
    val isValidPassword: AuthRepository,
    val isValidPhone: PhoneValidator,
    val isValidZipCode: FieldValidator,
    val birthday: AgeValidator
) {
    // The same validators under the names the submit listener reads.
    val nameValidator: LocalizedNameValidator get() = isValidName
    val emailValidator: ClockProvider get() = isValidEmail
    val phoneValidator: PhoneValidator get() = isValidPhone
    val birthDateValidator: AgeValidator get() = birthday
}

// The same validators under the names the sign-up form's binding reads.
val RegisterValidators.name: LocalizedNameValidator get() = isValidName
val RegisterValidators.zip: FieldValidator get() = isValidZipCode
val RegisterValidators.email: ClockProvider get() = isValidEmail
val RegisterValidators.phone: PhoneValidator get() = isValidPhone
val RegisterValidators.password: AuthRepository get() = isValidPassword
