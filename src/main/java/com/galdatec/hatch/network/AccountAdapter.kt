/*
 * Reads AccountDto from a bare JSON array of flat objects with string values, and writes it back
 * as that bare array. Any value that is not an array is skipped whole and gives an empty list.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

internal class AccountAdapter {

  @FromJson
  fun fromJson(jsonReader: JsonReader): AccountDto {
    val accounts = if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      val listOfAccounts = mutableListOf<Map<String, String>>()
      jsonReader.beginArray()
      while (jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT) {
        jsonReader.beginObject()
        val account: MutableMap<String, String> = mutableMapOf()
        while (jsonReader.peek() == JsonReader.Token.NAME) {
          // A repeated key keeps its last value: {"a":"1","a":"2"} stores a=2.
          account[jsonReader.nextName()] = jsonReader.nextString()
        }
        listOfAccounts += account
        jsonReader.endObject()
      }
      jsonReader.endArray()
      listOfAccounts
    } else {
      jsonReader.skipValue()
      emptyList()
    }
    return AccountDto(accounts)
  }

  @ToJson
  fun toJson(account: AccountDto): List<Map<String, String>> {
    return account.accounts
  }
}
