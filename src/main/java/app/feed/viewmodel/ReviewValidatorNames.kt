package app.feed.viewmodel

import app.ui.AgeValidator
import app.ui.FieldValidator
import app.ui.LocalizedNameValidator

// The review form's validators under the names their callers read.
val ReviewDataValidators.nameValidator: LocalizedNameValidator get() = isValidName
val ReviewDataValidators.zipValidator: FieldValidator get() = isValidZipCode
val ReviewDataValidators.ageValidator: AgeValidator get() = isValidAge
val ReviewDataValidators.validator: AgeValidator get() = isValidAge
