/*
 * Fetches configurable products whose sku is in the given list, with their options, prices and
 * per-variant stock, as an Apollo query. serializeVariables writes skuList as the $skuList
 * variable, document() supplies the query text, and ProductsAdapter turns the response into the
 * nested Data, Products, Item and OnConfigurableProduct classes. Only ConfigurableProduct items
 * request fields beyond __typename, so the product details sit in onConfigurableProduct.
 */
package app.graphql

import app.checkout.models.ProductType
import app.graphql.adapter.ProductsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class GetProductsInventoryQuery(
    val skuList: List<String>
) : Query<GetProductsInventoryQuery.Data> {
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * obj(false) wraps ProductsAdapter as an unbuffered object adapter, and the actual field
     * parsing happens in ProductsAdapter.
     */
    override fun adapter(): Adapter<Data> = ProductsAdapter.obj(false)

    override fun id(): String {
        return "1af1543500397c6a1f32a1ae372a2673c6e142aeb968a4134b03122b8b7e38c5"
    }

    override fun document(): String {
        // The dollar signs are escaped so Kotlin keeps $skuList as literal query text and does not
        // treat it as a string template.
        return "query GetProductsInventory(\$skuList: [String!]!) { products(filter: { sku: { in: \$skuList }  } ) { items { __typename ... on ConfigurableProduct { id name special_price original_price image { url } url_key sku categories { name } configurable_options { attribute_code attribute_id_v2 values { value_index label } } variants { product { sku att_size stock_status salable_qty } } } } } }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("skuList")
        // The key written here must match the $skuList variable name in document(), and the value
        // is a list of strings to fit [String!]!.
        StringAdapter.list().toJson(writer, customScalarAdapters, skuList)
    }

    data class Data(
        val products: Products?
    ) : Query.Data
    data class Products(
        val items: List<Item>?
    )
    /**
     * __typename names the concrete type of each item, and onConfigurableProduct holds the fields
     * of the ConfigurableProduct inline fragment.
     */
    data class Item(
        val __typename: String,
        val onConfigurableProduct: OnConfigurableProduct?
    )
    data class Image(
        val url: String?
    )
    data class Category(
        val name: String?
    )
    data class ConfigurableOption(
        val attributeCode: String?,
        val attributeIdV2: Int?,
        val values: List<Value?>?
    )
    data class OnConfigurableProduct(
        val id: Int?,
        val name: String?,
        val specialPrice: Double?,
        val originalPrice: Double?,
        val image: Image?,
        val urlKey: String?,
        val sku: String?,
        val categories: List<Category?>?,
        val configurableOptions: List<ConfigurableOption?>?,
        val variants: List<Variant?>?
    )
    /**
     * These fields map att_size, stock_status and salable_qty to camelCase, and stock_status is
     * typed as ProductType.
     */
    data class Product(
        val sku: String?,
        val attSize: Int?,
        val stockStatus: ProductType?,
        val salableQty: Double?
    )
    data class Variant(
        val product: Product?
    )
    data class Value(
        val valueIndex: Int?,
        val label: String?
    )

    override fun name(): String = "GetProductsInventory"
}
