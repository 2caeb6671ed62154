/*
 * Holds one child entry: a required item, an optional c_size and an availability flag.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueryProductsChildrenDto(
  val item: String,
  val c_size: String?,
  val available: Boolean,
)
