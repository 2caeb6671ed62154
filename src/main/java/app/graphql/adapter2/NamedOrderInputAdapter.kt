/*
 * Writes a SortOrderValue as a GraphQL input object with name and order fields, and refuses to
 * read one.
 */
package app.graphql.adapter2

import app.checkout.models.SortOrderValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedOrderInputAdapter : Adapter<SortOrderValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SortOrderValue {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SortOrderValue
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("order")
        // The order is written as its rawValue string directly rather than through an enum
        // adapter.
        writer.value(value.order.rawValue)
    }
}
