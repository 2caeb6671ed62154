/*
 * Groups Gender2 and Ethnicity lists; UserProfile holds one as its identity.
 */
package address.regions

data class UserIdentityInfo(
    val genderData: List<Gender2>,
    val ethnicityData: List<Ethnicity>
)
