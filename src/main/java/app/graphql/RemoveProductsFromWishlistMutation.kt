/*
 * Describes the mutation that removes items from one wishlist: a wishlist id and a list of item
 * ids go out as variables, and the reply carries the wishlist id plus any user errors.
 * serializeVariables writes the two values in document order, adapter() parses the reply, and the
 * companion constants supply the id, name and document text.
 */
package app.graphql

import app.graphql.adapter.RemoveProductsFromWishlistAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class RemoveProductsFromWishlistMutation(
    val wishlistId: String,
    val wishlistItemsIds: List<String>
) : Mutation<RemoveProductsFromWishlistMutation.Data> {
  // Operation id
  override fun id(): String = OPERATION_ID

  // Operation document
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the operation variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("wishlistId")
    StringAdapter.toJson(writer, customScalarAdapters, wishlistId)
    writer.name("wishlistItemsIds")
    // StringAdapter.list() writes the ids as a JSON array of strings. For example, listOf("a",
    // "b") becomes ["a","b"] and an empty list becomes []. The document declares it [ID!]!, so
    // both the list and its elements are non-null.
    StringAdapter.list().toJson(writer, customScalarAdapters, wishlistItemsIds)
  }

  // Response adapter
  override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun adapter(): ObjectAdapter<Data> =
      RemoveProductsFromWishlistAdapter.obj(false)

  data class Data(
    public val removeProductsFromWishlist: RemoveProductsFromWishlist?
  ) : Mutation.Data

  /**
   * userErrors maps the document's user_errors selection; its elements are nullable, so callers
   * should skip null entries when collecting messages.
   */
  data class RemoveProductsFromWishlist(
    public val wishlist: Wishlist,
    public val userErrors: List<UserError?>
  )

  data class Wishlist(
    public val id: String
  )

  data class UserError(
    public val message: String
  )

  companion object {
    const val OPERATION_ID: String =
        "7b60cac96f6390939017085f40ee8f3ae368c92e117431c0a049770328b885a8"

    const val OPERATION_DOCUMENT: String =
        "mutation removeProductsFromWishlist(\$wishlistId: ID!, \$wishlistItemsIds: [ID!]!) { removeProductsFromWishlist(wishlistId: \$wishlistId, wishlistItemsIds: \$wishlistItemsIds) { wishlist { id } user_errors { message } } }"

    const val OPERATION_NAME: String = "removeProductsFromWishlist"
  }
}
