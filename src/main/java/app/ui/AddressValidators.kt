/*
 * Groups the five validators that check an address's name, first line, city, zip code and phone.
 */
package app.ui

internal data class AddressValidators(
    val isValidName: LocalizedNameValidator,
    val isValidAddressLine1: DescriptionValidator,
    val isValidCity: LettersOnlyValidator,
    val isValidZipCode: FieldValidator,
    val isValidPhone: PhoneValidator
)
