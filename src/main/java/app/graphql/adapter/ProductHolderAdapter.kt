package app.graphql.adapter

import app.graphql.GetProductSizesQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Unlike most adapters here, product is optional. A missing key yields a Variant with product =
 * null rather than an exception.
 */
object ProductHolderAdapter : b_2<GetProductSizesQuery.Variant> {
    val FIELD_NAMES: List<String> = listOf("product")

    override fun b(reader: f_2, customScalarAdapters: p_2): GetProductSizesQuery.Variant {
        var product: GetProductSizesQuery.Product? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                // Kept identical to the chain used in a, so both directions treat the field the
                // same way.
                0 -> product = d_2.b(d_2.c(ProductVariantAdapter, false)).b(reader, customScalarAdapters)
                else -> return GetProductSizesQuery.Variant(product = product)
            }
        }
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: GetProductSizesQuery.Variant) {
        writer.O0("product")
        d_2.b(d_2.c(ProductVariantAdapter, false)).a(writer, customScalarAdapters, value.product)
    }
}
