/*
 * Converts GetCustomerQuery.Wishlist to and from JSON with a required "id" handled by AnyAdapter
 * and an optional string "name". Reading fails when id is missing or is not a JSON string, while a
 * missing name only leaves it null.
 */
package app.graphql.adapter

import app.graphql.GetCustomerQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameAdapter : Adapter<GetCustomerQuery.Wishlist> {
    val RESPONSE_NAMES = listOf("id", "name")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerQuery.Wishlist) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerQuery.Wishlist {
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The id is untyped in JSON but stored as String, so a numeric id such as 7 fails
                // this cast instead of becoming "7".
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters) as String
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws when no "id" key was read, even if "name" was present.
        return GetCustomerQuery.Wishlist(
                id = id!!,
                name = name
        )
    }
}
