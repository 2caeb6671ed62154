/*
 * Ethnicity choices, each carrying its display label. OtherEthnicity uses its given name as
 * displayName, and all cases compare by value.
 */
package address.regions

sealed class Ethnicity(val displayName: String) {
    data object AmericanIndian : Ethnicity("American Indian or Alaska Native")
    data object Asian : Ethnicity("Asian")
    data object Black : Ethnicity("Black or African American")
    data object Hispanic : Ethnicity("Hispanic or Latino")
    data object MiddleEastern : Ethnicity("Middle Eastern or North African")
    data object NativeHawaiian : Ethnicity("Native Hawaiian or Pacific Islander")
    data class OtherEthnicity(val otherEthnicityName: String) : Ethnicity(otherEthnicityName)
    data object PreferNotToSay : Ethnicity("Prefer not to say")
    data object White : Ethnicity("White")
}
