package ui.text

/** The sign-up and review forms' fields, as their focus events name them (FormTextUtils). */
enum class FormField {
    FIRST_NAME, LAST_NAME, EMAIL, PHONE, COUNTRY, ADDRESS, CITY, STATE, ZIP, PASSWORD
}
