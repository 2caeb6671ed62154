/*
 * Holds one size category as a numeric id and its label.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SizeTypeDto(val id: Int, val name: String)
