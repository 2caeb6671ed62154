/*
 * Reads and writes a wishlist object of the get-wishlist query, made of four optional string
 * fields and an optional list of items, each item delegated to ProductReferenceAdapter. fromJson
 * fills one local per key and builds Wishlist once the key loop ends. toJson writes the five keys
 * in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.GetWishListQuery.Item
import app.graphql.GetWishListQuery.Wishlist
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CollectionAdapter : Adapter<Wishlist> {
    /**
     * The position of each key here is the index matched in the when branches below, so reordering
     * this list means renumbering those branches.
     */
    val RESPONSE_NAMES = listOf("id", "creators_name", "name", "sharing_code", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Wishlist {
        var _id: String? = null
        var _creatorsName: String? = null
        var _name: String? = null
        var _sharingCode: String? = null
        var _items: List<Item?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _creatorsName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _sharingCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The wrappers nest from the outside in: the whole list may be null, each entry
                // may be null, and each non-null entry is an object read by
                // ProductReferenceAdapter; for example [null, {...}] gives a two-element list
                // whose first element is null.
                4 -> _items = ProductReferenceAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Keys absent from the response leave their field null instead of failing.
        return Wishlist(
            id = _id,
            creatorsName = _creatorsName,
            name = _name,
            sharingCode = _sharingCode,
            items = _items
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Wishlist) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("creators_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.creatorsName)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("sharing_code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sharingCode)
        writer.name("items")
        ProductReferenceAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
}
