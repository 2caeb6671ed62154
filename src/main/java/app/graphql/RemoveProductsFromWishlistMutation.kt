package app.graphql

import app.graphql.adapter.RemoveProductsFromWishlistAdapter
import p3.A_2
import p3.d_2
import p3.p_2
import p3.x_2
import p3.z_2
import s3.g_2

data class RemoveProductsFromWishlistMutation(
    val wishlistId: String,
    val wishlistItemsIds: List<String>
) : x_2<RemoveProductsFromWishlistMutation.Data> {
  // Operation id
  override fun b(): String = OPERATION_ID

  // Operation document
  override fun c(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the operation variables
  override fun d(writer: g_2, customScalarAdapters: p_2) {
    writer.O0("wishlistId")
    d_2.a.a(writer, customScalarAdapters, wishlistId)
    writer.O0("wishlistItemsIds")
    // Each id is written in list order; the document declares [ID!]!, so neither the list nor any
    // entry may be null, and an empty list is written as is.
    d_2.a(d_2.a).a(writer, customScalarAdapters, wishlistItemsIds)
  }

  // Response adapter
  override fun a(): z_2<Data> =
      d_2.c(RemoveProductsFromWishlistAdapter, false)

  /**
   * The outer result may be null, while wishlist and user_errors inside it are never null when it
   * is present.
   */
  data class Data(
    public val removeProductsFromWishlist: RemoveProductsFromWishlist?
  ) : A_2.a_2

  data class RemoveProductsFromWishlist(
    public val wishlist: Wishlist,
    public val user_errors: List<User_error>
  )

  data class Wishlist(
    public val id: String
  )

  data class User_error(
    public val message: String
  )

  companion object {
    const val OPERATION_ID: String =
        "7b60cac96f6390939017085f40ee8f3ae368c92e117431c0a049770328b885a8"

    const val OPERATION_DOCUMENT: String =
        "mutation removeProductsFromWishlist(\$wishlistId: ID!, \$wishlistItemsIds: [ID!]!) { removeProductsFromWishlist(wishlistId: \$wishlistId, wishlistItemsIds: \$wishlistItemsIds) { wishlist { id } user_errors { message } } }"

    /**
     * Lower-case first letter matches the operation name inside OPERATION_DOCUMENT; the two must
     * stay identical.
     */
    const val OPERATION_NAME: String = "removeProductsFromWishlist"
  }
}
