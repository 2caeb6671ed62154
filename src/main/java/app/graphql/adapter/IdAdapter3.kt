/*
 * Reads the wishlist returned by the remove-products mutation, keeping only its string id, and
 * writes it back under the same key. The id is required: if the key is absent, the loop still ends
 * normally and the !! at construction throws.
 */
package app.graphql.adapter

import app.graphql.RemoveProductsFromWishlistMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object IdAdapter3 : Adapter<RemoveProductsFromWishlistMutation.Wishlist> {
  public val RESPONSE_NAMES: List<String> = listOf("id")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveProductsFromWishlistMutation.Wishlist {
    var _id: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return RemoveProductsFromWishlistMutation.Wishlist(
      id = _id!!
    )
  }

  /**
   * The caller must open the object first, because only the name and value are written here.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RemoveProductsFromWishlistMutation.Wishlist
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
