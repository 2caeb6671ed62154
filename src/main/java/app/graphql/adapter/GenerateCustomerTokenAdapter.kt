package app.graphql.adapter

import app.graphql.GenerateCustomerTokenMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Top-level data of the token mutation, holding the single generateCustomerToken field.
 */
object GenerateCustomerTokenAdapter : Adapter<GenerateCustomerTokenMutation.Data> {
    val RESPONSE_NAMES = listOf<String>("generateCustomerToken")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GenerateCustomerTokenMutation.Data {
        var generateCustomerToken: GenerateCustomerTokenMutation.GenerateCustomerToken? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> generateCustomerToken = CustomerTokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent or null generateCustomerToken yields Data with a null field instead of an
        // exception, so callers must check it.
        return GenerateCustomerTokenMutation.Data(
            generateCustomerToken = generateCustomerToken
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GenerateCustomerTokenMutation.Data
    ) {
        writer.name("generateCustomerToken")
        CustomerTokenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.generateCustomerToken)
    }
}
