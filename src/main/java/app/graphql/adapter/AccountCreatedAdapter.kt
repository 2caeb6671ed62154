/*
 * Decodes and encodes the data of the account-created mutation. Its single field, accountCreated,
 * is handed to AccountCreatedEventAdapter, wrapped so the adapter handles both a nested object and
 * JSON null. fromJson collects the field while walking the object's names and then builds the
 * Data, and toJson writes the same key back.
 */
package app.graphql.adapter

import app.graphql.AccountCreatedMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AccountCreatedAdapter : Adapter<app.graphql.AccountCreatedMutation.Data> {

  val RESPONSE_NAMES = listOf("accountCreated")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.AccountCreatedMutation.Data {
    // This stays null when the key is absent or is JSON null, and the Data is built either way, so
    // no field is required at this level.
    var accountCreated: AccountCreatedMutation.AccountCreated? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> accountCreated = AccountCreatedEventAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AccountCreatedMutation.Data(
        accountCreated = accountCreated,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountCreatedMutation.Data) {
    writer.name("accountCreated")
    // The "accountCreated" key is written even for a null value, so the output always carries it,
    // as an explicit null if nothing is there.
    AccountCreatedEventAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.accountCreated)
  }
}
