package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Maps an inventory category whose only field, name, is optional. A missing key yields
 * Category(name = null) rather than an exception.
 */
object NamedAdapter : b_2<GetProductsInventoryQuery.Category> {
    val FIELD_NAMES: List<String> = listOf("name")

    override fun b(reader: f_2, customScalarAdapters: p_2): GetProductsInventoryQuery.Category {
        var name: String? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> name = d_2.g.b(reader, customScalarAdapters)
                else -> return GetProductsInventoryQuery.Category(name = name)
            }
        }
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: GetProductsInventoryQuery.Category) {
        writer.O0("name")
        d_2.g.a(writer, customScalarAdapters, value.name)
    }
}
