package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery
import p3.b_2
import p3.d_2
import p3.n_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Reads __typename first, then may read the same object a second time for the ConfigurableProduct
 * fields.
 */
object TypenameFragmentAdapter : b_2<GetProductsInventoryQuery.Item> {
    val FIELD_NAMES = listOf("__typename")

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): GetProductsInventoryQuery.Item {
        var typename: String? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException before any fragment fields are read.
        val typename_0 = typename
            ?: throw IllegalStateException("__typename was not found")

        var onConfigurableProduct: GetProductsInventoryQuery.OnConfigurableProduct? = null
        // Only "ConfigurableProduct" is listed, so onConfigurableProduct stays null unless the
        // check below accepts typename_0.
        val possibleTypes = n_2.c(
            "ConfigurableProduct"
        )

        // Rewind the reader so the fragment fields are read from the start of the object
        if (n_2.a(possibleTypes, customScalarAdapters.a.b(), typename_0, customScalarAdapters.a)) {
            reader.F0()
            onConfigurableProduct =
                ProductFieldsAdapter.readFrom(reader, customScalarAdapters)
        }


        return GetProductsInventoryQuery.Item(
            __typename = typename_0,
            onConfigurableProduct = onConfigurableProduct
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetProductsInventoryQuery.Item
    ) {
        writer.O0("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)

        // The fragment fields follow __typename and are written only when onConfigurableProduct is
        // non-null.
        value.onConfigurableProduct?.let {
            ProductFieldsAdapter
                .writeTo(writer, customScalarAdapters, it)
        }
    }
}
