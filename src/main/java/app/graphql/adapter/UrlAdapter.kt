package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * url is optional. An object without it builds Image(url = null) rather than failing.
 */
object UrlAdapter : b_2<GetProductsInventoryQuery.Image> {
    val FIELD_NAMES = listOf("url")

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): GetProductsInventoryQuery.Image {
        var url: String? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> url = d_2.g.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetProductsInventoryQuery.Image(url = url)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetProductsInventoryQuery.Image
    ) {
        writer.O0("url")
        d_2.g.a(writer, customScalarAdapters, value.url)
    }
}
