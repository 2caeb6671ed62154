/*
 * Writes an account-created input as a platform envelope: a fixed platform of ANDROID, the
 * caller's version string, and a payload object filled by EmailAdapter.
 */
package app.graphql.adapter2

import app.checkout.models.AccountCreatedInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object PlatformPayloadAdapter : Adapter<AccountCreatedInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountCreatedInput {
        throw UnsupportedOperationException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountCreatedInput) {
        writer.name("platform")
        // platform is hard-coded, so the value's own fields never change it.
        StringAdapter.toJson(writer, customScalarAdapters, "ANDROID")
        writer.name("version")
        StringAdapter.toJson(writer, customScalarAdapters, value.version)
        writer.name("payload")
        // obj(false) wraps EmailAdapter's single email field in braces, giving a payload of the
        // form {"email": …}.
        EmailAdapter.obj(false).toJson(writer, customScalarAdapters, value.payload)
    }

}
