/*
 * Postal and contact details for one address; every field may be null, and addressId defaults to
 * null when the JSON omits it.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressDto(
    val street: String?,
    val city: String?,
    val region: String?,
    val postcode: String?,
    val country_id: String?,
    val company: String?,
    val email: String?,
    val title: String?,
    val prefix: String?,
    val firstname: String?,
    val middlename: String?,
    val lastname: String?,
    val suffix: String?,
    val telephone: String?,
    val addressId: Int? = null
)
