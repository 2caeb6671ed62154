package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Builds PromoFlag, while NameTextAdapter reads the same keys into PromoFlagVariant. Both name and
 * text pass through `!!`, so a missing one throws NullPointerException.
 */
object LabelTextAdapter : b_2<GetSearchResultsQuery.PromoFlag> {
    val FIELD_NAMES = listOf(
        "name",
        "text"
    )

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): GetSearchResultsQuery.PromoFlag {
        var name: String? = null
        var text: String? = null

        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> name = d_2.a.b(reader, customScalarAdapters)
                1 -> text = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetSearchResultsQuery.PromoFlag(
            name = name!!,
            text = text!!
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetSearchResultsQuery.PromoFlag
    ) {
        writer.O0("name")
        d_2.a.a(writer, customScalarAdapters, value.name)
        writer.O0("text")
        d_2.a.a(writer, customScalarAdapters, value.text)
    }
}
