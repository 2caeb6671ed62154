/*
 * Defines a GraphQL query that fetches products whose SKU is in the caller's list, along with the
 * Kotlin types its response is read into. Apollo sends the constants from the companion object as
 * the operation text, name and id, and serializeVariables writes skuList as the only variable.
 * adapter() wraps ProductsAdapter2 to read the response JSON into Data. Data nests Products and
 * Item, and for configurable products it also holds their options and variants.
 */
package app.graphql

import app.graphql.adapter.ProductsAdapter2
import app.checkout.models.ProductType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class GetProductsQuery(
  val skuList: List<String>
) : Query<GetProductsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun adapter(): ObjectAdapter<Data> = ProductsAdapter2.obj(false)

  /**
   * The key "skuList" must match the $skuList variable declared in OPERATION_DOCUMENT. Each SKU is
   * written as a JSON string, so listOf("A", "B") becomes "skuList": ["A", "B"].
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("skuList")
    StringAdapter.list().toJson(writer, customScalarAdapters, skuList)
  }

  data class Data(
    val products: Products?
  ) : Query.Data

  data class Products(
    val items: List<Item>?
  )

  /**
   * Each property corresponds to a field selected in OPERATION_DOCUMENT, often renamed from
   * snake_case, such as urlKey from url_key or specialPrice from special_price.
   */
  data class Item(
    val __typename: String,
    val id: Int?,
    val sku: String?,
    val name: String?,
    val urlKey: String?,
    val image: Image?,
    val categories: List<Category?>?,
    val description: Description?,
    val specialPrice: Double?,
    val originalPrice: Double?,
    val attFitDetails: String?,
    val attProductDetails: String?,
    val onConfigurableProduct: OnConfigurableProduct?
  )

  /**
   * Holds the fields selected by the inline fragment "... on ConfigurableProduct" in
   * OPERATION_DOCUMENT.
   */
  data class OnConfigurableProduct(
    val configurableOptions: List<ConfigurableOption?>?,
    val variants: List<Variant?>?
  )

  data class Image(
    val url: String?
  )

  data class Description(
    val html: String
  )

  data class Category(
    val name: String?
  )

  data class ConfigurableOption(
    val attributeIdV2: Int?,
    val label: String?,
    val position: Int?,
    val useDefault: Boolean?,
    val attributeCode: String?,
    val values: List<Value?>?,
    val productId: Int?
  )

  data class Value(
    val valueIndex: Int?,
    val label: String?
  )

  data class Variant(
    val product: Product?
  )

  /**
   * stockStatus is typed as the app's ProductType, not as a plain string.
   */
  data class Product(
    val sku: String?,
    val uid: String,
    val stockStatus: ProductType?,
    val attSize: Int?
  )

  companion object {
    val OPERATION_ID: String =
        "93a186d65a0c5fc488f474b2516bc31ea222c26a54e962726dbae2dbab7275c7"

    /**
     * ${'$'} produces a literal dollar sign, so Kotlin does not treat $skuList as string
     * interpolation.
     */
    val OPERATION_DOCUMENT: String =
        "query GetProducts(${'$'}skuList: [String!]!) { products(filter: { sku: { in: ${'$'}skuList }  } ) { items { __typename id sku name url_key image { url } categories { name } description { html } ... on ConfigurableProduct { configurable_options { attribute_id_v2 label position use_default attribute_code values { value_index label } product_id } variants { product { sku uid stock_status att_size } } } special_price original_price att_fit_details att_product_details } } }"

    val OPERATION_NAME: String = "GetProducts"
  }
}
