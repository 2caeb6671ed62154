/*
 * Sign-up form values held in one internal data class. firstName, birthday, country, state and
 * userIdentityInfo are required, and every other field may be null.
 */
package app.profile

import app.country.SupportedCountry
import address.regions.UserIdentityInfo
import java.util.Date

internal data class SignupData(
    val firstName: String,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val zip: String?,
    val password: String?,
    val birthday: Date,
    val country: String,
    val address: String?,
    val city: String?,
    val state: SupportedCountry.SupprotedRegion,
    val userIdentityInfo: UserIdentityInfo,
)
