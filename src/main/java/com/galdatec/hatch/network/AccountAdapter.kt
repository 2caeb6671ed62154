package com.galdatec.hatch.network

import Z8.H_2
import Z8.p_2
import Z8.w_2

internal class AccountAdapter {

  @p_2
  fun fromJson(jsonReader: w_2): AccountDto {
    // Expects a bare array of flat objects with string values; any other leading token yields an
    // empty account list.
    val accounts = if (jsonReader.Z() == w_2.b_2.BEGIN_ARRAY) {
      val listOfAccounts = mutableListOf<Map<String, String>>()
      jsonReader.f()
      while (jsonReader.Z() == w_2.b_2.BEGIN_OBJECT) {
        jsonReader.j()
        val account: MutableMap<String, String> = mutableMapOf()
        while (jsonReader.Z() == w_2.b_2.NAME) {
          // A repeated key keeps its last value.
          account[jsonReader.nextName()] = jsonReader.nextString()
        }
        listOfAccounts += account
        jsonReader.B()
      }
      jsonReader.k()
      listOfAccounts
    } else {
      emptyList()
    }
    return AccountDto(accounts)
  }

  @H_2
  fun toJson(account: AccountDto): List<Map<String, String>> {
    return account.accounts
  }
}
