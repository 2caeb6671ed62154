/*
 * Holds one shoe size as a numeric id and its display name.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoesSizeDto(val id: Int, val name: String)
