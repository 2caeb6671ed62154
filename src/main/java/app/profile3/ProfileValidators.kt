/*
 * Bundles one validator per profile form field, from email and name through age and employee code,
 * into a single data class value with equality and copy.
 */
package app.profile3

import app.ui.AgeValidator
import app.ui.ClockProvider
import app.ui.DescriptionValidator
import app.ui.FieldValidator
import app.ui.LettersOnlyValidator
import app.ui.LocalizedNameValidator
import app.ui.PhoneValidator
import app.ui.ReferenceCodeValidator

data class ProfileValidators(
    val isValidEmail: ClockProvider,
    val isValidName: LocalizedNameValidator,
    val isValidPhone: PhoneValidator,
    val isValidZipCode: FieldValidator,
    val isValidAddressLine1: DescriptionValidator,
    val isValidCity: LettersOnlyValidator,
    val isValidAge: AgeValidator,
    val isValidEmployeeCode: ReferenceCodeValidator
)
