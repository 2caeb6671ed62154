/*
 * Converts ProductType to and from its raw string form for GraphQL JSON.
 */
package app.graphql.adapter2

import app.checkout.models.ProductType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EnumValueAdapter: Adapter<ProductType> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductType {
        val rawValue = reader.nextString()!!
        // An unrecognised string maps to UNKNOWN__ instead of failing, while a JSON null makes the
        // !! on the previous line throw.
        return ProductType.values().firstOrNull{it.value == rawValue} ?: ProductType.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductType) {
        val rawValue = value.value
        writer.value(rawValue)
    }
}
