package app.graphql.adapter

import app.graphql.GetWishListQuery.Data
import app.graphql.GetWishListQuery.Wishlist
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Holds GetWishListQuery's wishlist, whose body CollectionAdapter reads and writes. A missing key
 * leaves wishlist null.
 */
object WishlistHolderAdapter : b_2<Data> {

  val FIELD_NAMES: List<String> = listOf("wishlist")

  override fun b(reader: f_2, customScalarAdapters: p_2): Data {
    var wishlist: Wishlist? = null

    while (true) {
      when (reader.D0(FIELD_NAMES)) {
        0 -> wishlist = d_2.b(d_2.c(CollectionAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
        wishlist = wishlist
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2, value: Data) {
    writer.O0("wishlist")
    d_2.b(d_2.c(CollectionAdapter, false)).a(writer, customScalarAdapters, value.wishlist)
  }
}
