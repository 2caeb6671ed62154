/*
 * Reads and writes the updateCustomerV2 object of the update-customer mutation as JSON. That
 * object has one nullable customer field, whose contents go through CustomerAttributesAdapter.
 * UpdateCustomerMutationAdapter uses this adapter for its own outer field.
 */
package app.graphql.adapter

import app.graphql.UpdateCustomerMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CustomerFieldAdapter : Adapter<UpdateCustomerMutation.UpdateCustomerV2> {
    private val FIELD_NAMES = listOf("customer")
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateCustomerMutation.UpdateCustomerV2
    ) {
        writer.name("customer")
        // nullable() lets a null customer be written as JSON null, and obj() wraps a non-null
        // customer in its own nested object.
        CustomerAttributesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customer)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCustomerMutation.UpdateCustomerV2 {
        var customer: UpdateCustomerMutation.Customer? = null
        // The loop runs only while selectName returns index 0 (customer). If the key never
        // appears, the customer is null and the result still gets built.
        while (reader.selectName(FIELD_NAMES) == 0) {
            customer = CustomerAttributesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return UpdateCustomerMutation.UpdateCustomerV2(customer)
    }
}
