/*
 * Builds one `UserProfile` from an `AggregateRemoteProfile`. Names, contact, dates, sizes,
 * addresses and identity come from the Magento part. Points, fan data, gender and city/state/zip
 * come from the MideLio part. Session id, expiration and length come from the session part.
 * Missing optional values are replaced by an empty string, the current date, or an all-null
 * `Address`, so only the size ids and the identity can end up null. `convert` just delegates to
 * `mapProfile`.
 */
package app.country

import app.account.DtoToIdentityMapper
import app.account.UserIdentityInfoDto
import app.profile.AggregateRemoteProfile
import app.stash.removeWhitespace
import address.regions.Address
import address.regions.Converter
import address.regions.UserIdentityInfo
import address.regions.UserProfile
import java.util.Date

/**
 * Merges the Magento profile, the MideLio profile and session info into one UserProfile.
 */
class ProfileMapper: Converter<AggregateRemoteProfile, UserProfile> {

    fun mapProfile(input: AggregateRemoteProfile): UserProfile {
        val magentoProfile = input.magentoProfile

        val magentoProfileId = magentoProfile.id
        val firstName = magentoProfile.firstName
        val lastName = magentoProfile.lastName
        val email = magentoProfile.email
        // A present phone is passed through `removeWhitespace`, and a null phone becomes an empty
        // string.
        val phone = magentoProfile.phone?.let {
            removeWhitespace(it)
        } ?: ""
        // Tries `dob`, then `birthday`, then the current time, so a profile with neither date is
        // given today's date instead of null.
        val dob = magentoProfile.dob ?: magentoProfile.birthday ?: Date()
        val stashId = magentoProfile.stashId ?: ""
        val storeId = magentoProfile.storeId

        val joinDate = magentoProfile.joinDate

        val ctProfile = input.mideLioProfile
        val redeemablePoints = ctProfile.redeemablePoints
        val totalPoints = ctProfile.totalPoints
        val fanLevel = ctProfile.fanLevel
        // The MideLio email is kept as its own field next to the Magento email; neither one
        // replaces the other.
        val ctEmail = ctProfile.email
        val gender = ctProfile.gender
        val ctCity = ctProfile.city
        val ctState = ctProfile.state
        val ctZip = ctProfile.zip
        val fanSince = ctProfile.fanSince

        // Each size id is null when its size object is missing.
        val sizeTypeId = magentoProfile.sizeType?.id
        val shoeSizeId = magentoProfile.shoesSize?.id
        val shirtSizeId = magentoProfile.topsSize?.id
        val pantsSizeId = magentoProfile.bottomsSize?.id

        val session = input.session
        val sessionId = session.sessionId
        val sessionExpiration = session.sessionExpiration
        val length = session.length

        // A missing address becomes an `Address` with all ten fields null rather than null itself.
        // A present telephone goes through `removeWhitespace`.
        val homeAddress = magentoProfile.homeAddress?.let {
            Address(it.firstName, it.lastName,
                it.street, it.city, it.region, it.postcode,
                it.country_id, it.company, it.telephone?.let { numb ->
                    removeWhitespace(numb)}, it.addressId) }?: Address(null, null, null, null, null, null, null, null, null, null)

        // Same mapping as the home address, applied to the shipping address.
        val homeShippingAddress = magentoProfile.shippingAddress?.let {
            Address(it.firstName, it.lastName,
                it.street, it.city, it.region, it.postcode,
                it.country_id, it.company, it.telephone?.let { numb ->
                    removeWhitespace(numb)}, it.addressId) }?: Address(null, null, null, null, null, null, null, null, null, null)

        // Same mapping again, for the billing address.
        val billingAddress = magentoProfile.billingAddress?.let {
            Address(it.firstName, it.lastName,
                it.street, it.city, it.region, it.postcode,
                it.country_id, it.company, it.telephone?.let { numb ->
                    removeWhitespace(numb)}, it.addressId) }?: Address(null, null, null, null, null, null, null, null, null, null)

        // Identity is only set when both gender and ethnicity codes are present
        val userIdentity: UserIdentityInfo? = magentoProfile.genderCode?.let { genderCode ->
            if (!genderCode.isBlank()) {
                // A blank code counts as absent just like a null one. The descriptions are passed
                // on even when they are null.
                magentoProfile.ethnicityCode?.let { ethnicityCode ->
                    if (!ethnicityCode.isBlank()) {
                        // A new `DtoToIdentityMapper` is created on every call.
                        DtoToIdentityMapper().convert(UserIdentityInfoDto(genderCode,
                            magentoProfile.genderDescription, ethnicityCode, magentoProfile.ethnicityDescription))
                    } else null
                }
            } else null
        }

        val employeeId = magentoProfile.employeeId
        // Arguments are positional, so their order must match the `UserProfile` constructor. Note
        // that pants size is passed before shirt size here.
        return UserProfile(magentoProfileId, sessionId, sessionExpiration, length,
            firstName, lastName, email, phone, dob, stashId, storeId, joinDate, homeAddress,
            homeShippingAddress, billingAddress, redeemablePoints, totalPoints, fanLevel, ctEmail,
            gender, ctCity, ctState, ctZip, fanSince, sizeTypeId,
            shoeSizeId, pantsSizeId, shirtSizeId, employeeId, userIdentity)
    }

    override fun convert(input: AggregateRemoteProfile): UserProfile = mapProfile(input)
}
