package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.GetCustomerQuery
import app.json.JsonReader2
import app.json.JsonWriter

object IdNameAdapter : Adapter<GetCustomerQuery.Wishlist> {
    val RESPONSE_NAMES = listOf("id", "name")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerQuery.Wishlist) {
        writer.name("id")
        // id is written with anyAdapter and read back with a String cast, so it must hold a
        // String.
        Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetCustomerQuery.Wishlist {
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.anyAdapter.fromJson(reader, customScalarAdapters) as String
                1 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCustomerQuery.Wishlist(
                id = id!!,
                name = name
        )
    }
}
