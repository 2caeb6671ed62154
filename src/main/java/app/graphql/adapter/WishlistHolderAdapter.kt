/*
 * Handles the top-level data of the wishlist query: a single optional wishlist object, decoded and
 * encoded by CollectionAdapter inside obj(false), which opens and closes that object around
 * CollectionAdapter's reads and writes. A JSON null or an absent wishlist key gives Data with
 * wishlist null. toJson always writes the key.
 */
package app.graphql.adapter

import app.graphql.GetWishListQuery.Data
import app.graphql.GetWishListQuery.Wishlist
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object WishlistHolderAdapter : Adapter<Data> {

  val FIELD_NAMES: List<String> = listOf("wishlist")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var wishlist: Wishlist? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> wishlist = CollectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
        wishlist = wishlist
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("wishlist")
    CollectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.wishlist)
  }
}
