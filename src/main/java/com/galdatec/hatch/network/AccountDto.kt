package com.galdatec.hatch.network

import Z8.u_2

/**
 * Has a single required field; a null or missing accounts key makes AccountDtoJsonAdapter fail.
 */
@u_2(generateAdapter = true)
data class AccountDto(
  val accounts: List<Map<String, String>>
)
