package app.country

import com.galdatec.hatch.network.AddressDto
import com.galdatec.hatch.network.ProfileDto
import com.galdatec.hatch.network.UserDto

// ProfileMapper reads the remote profiles under these names; each one is the DTO field of the
// same meaning, as the DTO's JSON adapter fills it.

internal val ProfileDto.firstName: String get() = firstname
internal val ProfileDto.lastName: String get() = lastname
internal val ProfileDto.phone: String? get() = mobileNumber
internal val ProfileDto.birthday: java.util.Date? get() = dateOfBirth
internal val ProfileDto.joinDate: java.util.Date get() = created_at
internal val ProfileDto.sizeType get() = size_type
internal val ProfileDto.shoesSize get() = size_shoe
internal val ProfileDto.topsSize get() = size_top
internal val ProfileDto.bottomsSize get() = size_bottom
internal val ProfileDto.homeAddress get() = defaultHome
internal val ProfileDto.shippingAddress get() = defaultShipping
internal val ProfileDto.billingAddress get() = default_billing
internal val ProfileDto.genderCode: String? get() = genderIds
internal val ProfileDto.genderDescription: String? get() = otherGender
internal val ProfileDto.ethnicityCode: String? get() = ethnicityIds
internal val ProfileDto.ethnicityDescription: String? get() = otherEthnicity
internal val ProfileDto.employeeId: String? get() = employeeSalesCode

internal val UserDto.redeemablePoints: Int get() = redeemable_points
internal val UserDto.totalPoints: Int get() = total_points
internal val UserDto.fanLevel: String get() = fan_level
internal val UserDto.email: String get() = email_address
internal val UserDto.gender: String? get() = gender_id
internal val UserDto.zip: String? get() = postal_code
internal val UserDto.fanSince: java.util.Date get() = date_created

internal val AddressDto.firstName: String? get() = firstname
internal val AddressDto.lastName: String? get() = lastname
