/*
 * Converts the cart object of GetCartIdQuery, which holds only an id string, between Apollo JSON
 * and GetCartIdQuery.CustomerCart. CustomerCartAdapter nests it under the customerCart key.
 */
package app.graphql.adapter

import app.graphql.GetCartIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartIdAdapter : Adapter<GetCartIdQuery.CustomerCart> {
    val responseNames: List<String> = listOf(
        "id"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCartIdQuery.CustomerCart
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCartIdQuery.CustomerCart {
        var id: String? = null
        while(true) {
        // Case 0 is the position of "id" in responseNames, and any other result ends the loop.
        val _nameIndex = reader.selectName(CartIdAdapter.responseNames)
        when(_nameIndex) {
          0 ->           id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
        }
        // The !! throws a NullPointerException when the object had no id key, so a cart without an
        // id cannot be built.
        return GetCartIdQuery.CustomerCart(
    id = id!!
    )
      }
}
