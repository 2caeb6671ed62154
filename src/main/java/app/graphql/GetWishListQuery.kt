/*
 * Defines a GraphQL query that takes no variables and fetches the current wishlist with its items,
 * their products, and configurable-product options and variants. The operation text, name and id
 * come from the companion constants. Reading the response is handed wholly to
 * WishlistHolderAdapter, which yields the nested nullable classes Data, Wishlist, Item, Product
 * and their children. Instances hold no state.
 */
package app.graphql

import app.graphql.adapter.WishlistHolderAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class GetWishListQuery() : Query<GetWishListQuery.Data> {
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * obj wraps WishlistHolderAdapter as the adapter that builds Data from the response JSON.
     */
    override fun adapter(): Adapter<Data> = WishlistHolderAdapter.obj(false)

    /**
     * Left empty because the query declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * With no fields, every GetWishListQuery equals every other one, and hashCode returns the
     * class hash so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
      return other != null && other.javaClass == GetWishListQuery::class.java
    }

    override fun hashCode(): Int {
      return GetWishListQuery::class.hashCode()
    }

  data class Data(
    val wishlist: Wishlist?
  ) : Query.Data

  data class Wishlist(
    val id: String?,
    val creatorsName: String?,
    val name: String?,
    val sharingCode: String?,
    val items: List<Item?>?
  )

  data class Item(
    val id: Int?,
    val sku: String?,
    val product: Product?
  )

  /**
   * __typename is the only non-null field; onConfigurableProduct mirrors the document's inline
   * fragment on ConfigurableProduct.
   */
  data class Product(
    val __typename: String,
    val sku: String?,
    val image: Image?,
    val name: String?,
    val originalPrice: Double?,
    val specialPrice: Double?,
    val onConfigurableProduct: OnConfigurableProduct?
  )

  data class Image(
    val url: String?
  )

  data class OnConfigurableProduct(
    val sku: String?,
    val configurableOptions: List<ConfigurableOption?>?,
    val variants: List<Variant?>?
  )

  data class ConfigurableOption(
    val attributeCode: String?,
    val attributeIdV2: Int?,
    val values: List<Value?>?
  )

  data class Value(
    val label: String?,
    val valueIndex: Int?
  )

  data class Variant(
    val product: Product1?
  )

  /**
   * Holds a variant's own product fields, att_size and sku, separate from the outer Product.
   */
  data class Product1(
    val attSize: Int?,
    val sku: String?
  )
  companion object {
    /**
     * Selection text sent as the query; its nesting matches Data's class tree.
     */
    const val OPERATION_DOCUMENT: String = "query GetWishList { wishlist { id creators_name name sharing_code items { id sku product { __typename sku image { url } name original_price special_price ... on ConfigurableProduct { sku configurable_options { attribute_code attribute_id_v2 values { label value_index } } variants { product { att_size sku } } } } } } }"

    const val OPERATION_ID: String = "6e610d6d3f2a04c334592128bd112de76e1f2393e341b8539898651c930a8558"

    const val OPERATION_NAME: String = "GetWishList"
  }
}
