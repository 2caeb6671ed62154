package app.graphql.adapter

import app.graphql.GetSearchResultsQuery.Widget
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object ProductAttributeLinkAdapter : b_2<Widget> {
    /**
     * Order matters: branches 0 to 3 in b take these names by position.
     */
    val RESPONSE_NAMES = listOf("rfkid", "used_in", "variation_id", "type")

    override fun b(reader: f_2, customScalarAdapters: p_2): Widget {
        var rfkid: String? = null
        var usedIn: String? = null
        var variationId: String? = null
        var type: String? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> rfkid = d_2.a.b(reader, customScalarAdapters)
                1 -> usedIn = d_2.a.b(reader, customScalarAdapters)
                2 -> variationId = d_2.a.b(reader, customScalarAdapters)
                3 -> type = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // All four fields are required; a missing key leaves its variable null and the !! throws,
        // so no partial Widget is built.
        return Widget(
            rfkid = rfkid!!,
            usedIn = usedIn!!,
            variationId = variationId!!,
            type = type!!
        )
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: Widget) {
        writer.O0("rfkid")
        d_2.a.a(writer, customScalarAdapters, value.rfkid)
        writer.O0("used_in")
        d_2.a.a(writer, customScalarAdapters, value.usedIn)
        writer.O0("variation_id")
        d_2.a.a(writer, customScalarAdapters, value.variationId)
        writer.O0("type")
        d_2.a.a(writer, customScalarAdapters, value.type)
    }
}
