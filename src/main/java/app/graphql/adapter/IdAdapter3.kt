package app.graphql.adapter

import app.graphql.RemoveProductsFromWishlistMutation
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

public object IdAdapter3 : b_2<RemoveProductsFromWishlistMutation.Wishlist> {
  public val RESPONSE_NAMES: List<String> = listOf("id")

  /**
   * A repeated id overwrites the earlier one; only the last value reaches Wishlist.
   */
  public override fun b(reader: f_2, customScalarAdapters: p_2):
      RemoveProductsFromWishlistMutation.Wishlist {
    var _id: String? = null

    loop@ while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> _id = d_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The id is required. A response lacking it throws NullPointerException instead of producing a
    // Wishlist without an id.
    return RemoveProductsFromWishlistMutation.Wishlist(
      id = _id!!
    )
  }

  public override fun a(
    writer: g_2,
    customScalarAdapters: p_2,
    value: RemoveProductsFromWishlistMutation.Wishlist
  ) {
    writer.O0("id")
    d_2.a.a(writer, customScalarAdapters, value.id)
  }
}
