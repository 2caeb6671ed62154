package app.graphql

import app.checkout.models.ProductType
import app.graphql.adapter.ProductsAdapter3
import p3.A_2
import p3.E_2
import p3.d_2
import p3.p_2
import p3.z_2
import s3.g_2

data class GetProductSizesQuery(val skuList: List<String>): E_2<GetProductSizesQuery.Data> {
    override fun a(): z_2 = d_2.c(ProductsAdapter3, false)
    data class Data(
        val products: Products?
    ) : A_2.a_2

    data class Products(
        val items: List<Item>?,
    )

    data class Item(
        val __typename: String,
        val onConfigurableProduct: OnConfigurableProduct?,
    )

    data class OnConfigurableProduct(
        val configurable_options: List<Configurable_option>?,
        val variants: List<Variant>?,
    )

    data class Configurable_option(
        val attribute_code: String?,
        val attribute_id_v2: Int?,
        val values: List<Value>?
    )

    data class Value(
        val value_index: Int?,
        val label: String?
    )

    data class Variant(
        val product: Product?
    )

    /**
     * The query's stock_status is read into the checkout ProductType rather than a String.
     */
    data class Product(
        val sku: String?,
        val att_size: Int?,
        val stock_status: ProductType?
    )

    override fun b() = "a2cb912f140ede974d8fcc91a65efd50f415c376dc70ab076286f316f2d80931"
    override fun c(): String {
        // Items that are not ConfigurableProduct match no fragment, so their onConfigurableProduct
        // is null. __typename tells the cases apart.
        return "query GetProductSizes(${'$'}skuList: [String!]!) { products(filter: { sku: { in: ${'$'}skuList }  } ) { items { __typename ... on ConfigurableProduct { configurable_options { attribute_code attribute_id_v2 values { value_index label } } variants { product { sku att_size stock_status } } } } } }"
    }

    override fun name(): String {
        return "GetProductSizes"
    }

    override fun d(writer: g_2, customScalarAdapters: p_2) {
        writer.O0("skuList")
        // The String writer also used for productGroup is wrapped so it accepts the whole
        // List<String>, matching the [String!]! declaration of $skuList.
        d_2.a(
            d_2.a
        ).a(writer, customScalarAdapters, skuList)
    }
}
