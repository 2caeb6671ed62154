/*
 * Reads and writes AccountDto as a JSON object with one accounts key, whose list of string maps
 * goes through an adapter taken from the Moshi instance; other keys are skipped on reading.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AccountDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accounts")

  private val listOfMapOfStringStringAdapter: JsonAdapter<List<Map<String, String>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java)), emptySet(), "accounts")

  override fun fromJson(reader: JsonReader): AccountDto {
    var accounts: List<Map<String, String>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accounts = listOfMapOfStringStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accounts", "accounts", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null accounts value fails at once inside the loop, while an absent key fails here as
    // missing: {} throws, but {"accounts":[]} yields an empty list.
    return AccountDto(
        accounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AccountDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accounts")
    listOfMapOfStringStringAdapter.toJson(writer, value.accounts)
    writer.endObject()
  }

  /**
   * Capacity 32 fits exactly: 21 prefix characters, 10 for AccountDto and the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("AccountDto").append(')')
  }
}
