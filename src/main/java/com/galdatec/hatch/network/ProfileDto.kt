/*
 * Customer profile read from JSON, where each property name is used as its key, so the snake_case
 * and camelCase fields match keys spelled exactly as written here.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass
import errormapping.GenderDto
import java.util.Date

/**
 * Where GenderDtoAdapter is in use, any gender string other than "Male" or "Female" becomes null,
 * which fits the nullable gender field.
 */
@JsonClass(generateAdapter = true)
data class ProfileDto(
    val email: String,
    val lastname: String,
    val firstname: String,
    val middlename: String?,
    val mobileNumber: String?,
    val id: String,
    val gender: GenderDto?,
    val dob: Date?,
    val dateOfBirth: Date?,
    val created_at: Date,
    val stashId: String?,
    val size_bottom: BottomsSizeDto?,
    val size_shoe: ShoesSizeDto?,
    val size_top: TopsSizeDto?,
    val size_type: SizeTypeDto?,
    val is_active: Int,
    val default_billing: AddressDto?,
    val defaultShipping: AddressDto?,
    val defaultHome: AddressDto?,
    val storeId: String?,
    val employeeSalesCode: String?,
    val genderIds: String?,
    val otherGender: String?,
    val ethnicityIds: String?,
    val otherEthnicity: String?
)
