/*
 * Groups a LocalizedNameValidator, a FieldValidator and an AgeValidator into one data-class value.
 */
package app.feed.viewmodel

import app.ui.AgeValidator
import app.ui.FieldValidator
import app.ui.LocalizedNameValidator

data class ReviewDataValidators(
    val isValidName: LocalizedNameValidator,
    val isValidZipCode: FieldValidator,
    val isValidAge: AgeValidator
)
