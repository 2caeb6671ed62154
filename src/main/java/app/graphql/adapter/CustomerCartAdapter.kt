/*
 * Serializes the top-level data of GetCartIdQuery. The customerCart value is handed to
 * CartIdAdapter, which handles the nested id, so this adapter only owns the outer key.
 */
package app.graphql.adapter

import app.graphql.GetCartIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CustomerCartAdapter : Adapter<GetCartIdQuery.Data> {
    val responseNames: List<String> = listOf("customerCart")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCartIdQuery.Data
    ) {
        writer.name("customerCart")
        // obj(false) wraps CartIdAdapter so that the nested object's braces are written around its
        // fields. nullable() lets a missing cart be written as JSON null.
        CartIdAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.customerCart)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCartIdQuery.Data {
        var customerCart: GetCartIdQuery.CustomerCart? = null
        while(true) {
            val _nameIndex = reader.selectName(CustomerCartAdapter.responseNames)
            when(_nameIndex) {
                0 ->           customerCart = CartIdAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null customerCart, whether the key was absent or its value was JSON null, passes
        // through unchanged.
        return GetCartIdQuery.Data(
            customerCart = customerCart
        )
    }
}
