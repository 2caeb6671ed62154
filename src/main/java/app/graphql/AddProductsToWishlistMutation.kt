/*
 * Builds the Apollo mutation that adds a list of items to the wishlist with a given ID, and models
 * its typed reply. Apollo calls serializeVariables to write the two constructor values as JSON
 * variables, sends the operation text (or its id), and decodes the reply into Data through the
 * adapter that adapter() returns. The nested data classes follow the selection set: a payload with
 * user errors and the updated wishlist, whose items carry product details and, for configurable
 * products, their option values.
 */
package app.graphql

import app.checkout.models.WishlistItemInput
import app.graphql.adapter.AddProductsToWishlistAdapter
import app.graphql.adapter2.CartItemInputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class AddProductsToWishlistMutation(
  val  wishlistId: String,
  val  wishlistItems: List<WishlistItemInput>,
) : Mutation<AddProductsToWishlistMutation.Data>{

  /**
   * Fixed identifier for this exact operation text, which Apollo can send in place of the full
   * document.
   */
  override fun id(): String = "3bf2a701bf98a847dedb165cd416331a62019a0b899f9a769cb57b15f8f0e4e0"

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("wishlistId")
    StringAdapter.toJson(writer, customScalarAdapters, wishlistId)
    writer.name("wishlistItems")
    // Each WishlistItemInput is written as a JSON object and the whole list as a JSON array,
    // matching the [WishlistItemInput!]! variable type.
    CartItemInputAdapter.obj(false).list().toJson(writer, customScalarAdapters, wishlistItems)
  }

  override fun name() = "addProductsToWishlist"

  override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun adapter() = AddProductsToWishlistAdapter.obj(false)

  data class Data(
    val addProductsToWishlist: AddProductsToWishlist?,
  ) : Mutation.Data

  /**
   * Holds the user_errors and wishlist fields of the reply; entries of userErrors may be null.
   */
  data class AddProductsToWishlist(
    val userErrors: List<UserError?>,
    val wishlist: Wishlist?,
  )

  data class UserError(
    val message: String,
  )

  data class Wishlist(
    val id: String,
    val name: String?,
    val sharingCode: String?,
    val items: List<Item?>?,
  )

  data class Item(
    val id: Int?,
    val sku: String,
    val product: Product?,
  )

  /**
   * The ConfigurableProduct fragment only returns fields when the product's concrete type is
   * ConfigurableProduct, so onConfigurableProduct stays nullable for all other product types.
   */
  data class Product(
    val __typename: String,
    val image: Image?,
    val name: String?,
    val original_price: Double?,
    val special_price: Double?,
    val onConfigurableProduct: OnConfigurableProduct?,
  )

  data class Image(
    val url: String?,
  )

  data class OnConfigurableProduct(
    val sku: String?,
    val configurable_options: List<ConfigurableOption?>?,
  )

  data class ConfigurableOption(
    val id: Int?,
    val values: List<Value?>?,
  )

  data class Value(
    val label: String?,
    val valueIndex: Int?,
  )

  companion object {
    /**
     * The variable names here must match the names written in serializeVariables; ${'$'} yields a
     * literal dollar sign inside the Kotlin string.
     */
    private val OPERATION_DOCUMENT: String =
        "mutation addProductsToWishlist(${'$'}wishlistId: ID!, ${'$'}wishlistItems: [WishlistItemInput!]!) { addProductsToWishlist(wishlistId: ${'$'}wishlistId, wishlistItems: ${'$'}wishlistItems) { user_errors { message } wishlist { id name sharing_code items { id sku product { __typename image { url } name original_price special_price ... on ConfigurableProduct { sku configurable_options { id values { label value_index } } } } } } } }"
  }
}
