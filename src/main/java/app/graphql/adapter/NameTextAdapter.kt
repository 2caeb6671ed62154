package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Reads the same two keys in the same way as LabelTextAdapter but builds PromoFlagVariant instead
 * of PromoFlag, so the two are not interchangeable. Both name and text are required.
 */
object NameTextAdapter : b_2<GetSearchResultsQuery.PromoFlagVariant> {
    val FIELD_NAMES = listOf(
        "name",
        "text"
    )

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): GetSearchResultsQuery.PromoFlagVariant {
        var name: String? = null
        var text: String? = null

        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> name = d_2.a.b(reader, customScalarAdapters)
                1 -> text = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetSearchResultsQuery.PromoFlagVariant(
            name = name!!,
            text = text!!
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetSearchResultsQuery.PromoFlagVariant
    ) {
        writer.O0("name")
        d_2.a.a(writer, customScalarAdapters, value.name)
        writer.O0("text")
        d_2.a.a(writer, customScalarAdapters, value.text)
    }
}
