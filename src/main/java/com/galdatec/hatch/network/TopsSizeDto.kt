/*
 * One tops size: a numeric id plus its display name.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopsSizeDto(
  val id: Int,
  val name: String
)
