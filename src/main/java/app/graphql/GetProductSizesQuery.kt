/*
 * Describes the GraphQL query that looks up size options for a set of SKUs. skuList is written as
 * a JSON string array, ProductsAdapter3 parses the response into Data, and only items that are
 * ConfigurableProduct carry configurable options and variants. Each variant's product pairs its
 * sku with an att_size number and a stock status.
 */
package app.graphql

import app.checkout.models.ProductType
import app.graphql.adapter.ProductsAdapter3
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class GetProductSizesQuery(val skuList: List<String>): Query<GetProductSizesQuery.Data> {
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun adapter(): ObjectAdapter<Data> = ProductsAdapter3.obj(false)
    data class Data(
        val products: Products?
    ) : Query.Data

    data class Products(
        val items: List<Item>?,
    )

    /**
     * onConfigurableProduct holds the inline fragment on ConfigurableProduct, so it is null when
     * __typename names another product type.
     */
    data class Item(
        val __typename: String,
        val onConfigurableProduct: OnConfigurableProduct?,
    )

    data class OnConfigurableProduct(
        val configurableOptions: List<ConfigurableOption?>?,
        val variants: List<Variant?>?,
    )

    data class ConfigurableOption(
        val attributeCode: String?,
        val attributeIdV2: Int?,
        val values: List<Value?>?
    )

    data class Value(
        val valueIndex: Int?,
        val label: String?
    )

    data class Variant(
        val product: Product?
    )

    data class Product(
        val sku: String?,
        val attSize: Int?,
        val stockStatus: ProductType?
    )

    override fun id() = "a2cb912f140ede974d8fcc91a65efd50f415c376dc70ab076286f316f2d80931"
    override fun document(): String {
        // The filter keeps only products whose sku appears in the given list.
        return "query GetProductSizes(${'$'}skuList: [String!]!) { products(filter: { sku: { in: ${'$'}skuList }  } ) { items { __typename ... on ConfigurableProduct { configurable_options { attribute_code attribute_id_v2 values { value_index label } } variants { product { sku att_size stock_status } } } } } }"
    }

    override fun name(): String {
        return "GetProductSizes"
    }

    /**
     * StringAdapter.list() writes the list as a JSON array of strings. An empty list still
     * produces an empty array, which fits the non-null [String!]! variable type.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("skuList")
        StringAdapter.list().toJson(writer, customScalarAdapters, skuList)
    }
}
