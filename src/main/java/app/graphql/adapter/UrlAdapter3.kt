package app.graphql.adapter

import app.graphql.AddProductsToWishlistMutation.Image
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * When "url" is absent the Image is still built, with a null url.
 */
object UrlAdapter3 : b_2<Image> {
    val RESPONSE_NAMES = listOf("url")

    override fun b(reader: f_2, customScalarAdapters: p_2): Image {
        var url: String? = null
        loop@while (true) {
            val selectName = reader.D0(RESPONSE_NAMES)
            when (selectName) {
                0 -> url = d_2.g.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Image(url)
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: Image) {
        writer.O0("url")
        d_2.g.a(writer, customScalarAdapters, value.url)
    }
}
