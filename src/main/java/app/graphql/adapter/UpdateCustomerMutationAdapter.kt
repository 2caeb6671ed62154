/*
 * Converts the update-customer mutation's data to and from JSON. The data has one optional
 * updateCustomerV2 field, whose object CustomerFieldAdapter reads and writes. Because of the
 * nullable() wrapper, a missing result round-trips as JSON null.
 */
package app.graphql.adapter

import app.graphql.UpdateCustomerMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object UpdateCustomerMutationAdapter : Adapter<UpdateCustomerMutation.Data> {
    private val FIELD_NAMES = listOf("updateCustomerV2")
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateCustomerMutation.Data
    ) {
        writer.name("updateCustomerV2")
        // obj() puts the result in a nested object, and nullable() writes null when there is no
        // updateCustomerV2 value.
        CustomerFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.updateCustomerV2)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCustomerMutation.Data {
        var updateCustomerV2: UpdateCustomerMutation.UpdateCustomerV2? = null
        // Reading continues only while the next key is updateCustomerV2. If the key is absent, the
        // field stays null, and if it repeats, the last value is kept.
        while (reader.selectName(FIELD_NAMES) == 0) {
            updateCustomerV2 = CustomerFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return UpdateCustomerMutation.Data(updateCustomerV2)
    }
}
