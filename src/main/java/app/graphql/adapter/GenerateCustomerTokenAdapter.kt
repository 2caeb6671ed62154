/*
 * Top-level data adapter for the login mutation response. It reads the single
 * generateCustomerToken field and hands the nested object to CustomerTokenAdapter, with obj() and
 * nullable() around it. toJson writes the same key through the same chain. A null or missing field
 * yields a Data holding null, not an error.
 */
package app.graphql.adapter

import app.graphql.LoginMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GenerateCustomerTokenAdapter : Adapter<LoginMutation.Data> {
    /**
     * A single name, so selectName can only yield index 0 for a match. Anything else ends reading.
     */
    val RESPONSE_NAMES = listOf<String>("generateCustomerToken")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LoginMutation.Data {
        var generateCustomerToken: LoginMutation.GenerateCustomerToken? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // CustomerTokenAdapter reads only the inside of the object. obj() here supplies
                // the surrounding braces.
                0 -> generateCustomerToken = CustomerTokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No !! is used, so the result is built even when generateCustomerToken never appeared.
        return LoginMutation.Data(
            generateCustomerToken = generateCustomerToken
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LoginMutation.Data
    ) {
        // The chain mirrors the one in fromJson, so the written JSON reads back to the same Data.
        writer.name("generateCustomerToken")
        CustomerTokenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.generateCustomerToken)
    }
}
