/*
 * Wraps a list of accounts, each a string-to-string map.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDto(
  val accounts: List<Map<String, String>>
)
