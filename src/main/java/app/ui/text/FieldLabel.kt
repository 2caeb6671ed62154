package app.ui.text

/** The form fields under the name the sign-up form's binding uses (SignUpFormBinding). */
typealias FieldLabel = ui.text.FormField
