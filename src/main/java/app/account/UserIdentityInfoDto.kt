/*
 * Carries identity ids as comma-space separated strings, plus optional free-text names for the
 * Other choices.
 */
package app.account

data class UserIdentityInfoDto(val genderIdsCSV: String,
                               val otherGenderName: String?,
                               val ethnicityIdsCSV: String,
                               val otherEthnicityName: String?)
