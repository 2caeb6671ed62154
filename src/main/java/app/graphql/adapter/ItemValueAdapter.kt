package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * All three keys are required. value, total_item and n_item each pass through `!!`, so a missing
 * one throws NullPointerException when the Product is built.
 */
object ItemValueAdapter : b_2<GetSearchResultsQuery.Product> {
    val FIELD_NAMES = listOf(
        "value",
        "total_item",
        "n_item",
    )

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): GetSearchResultsQuery.Product {
        var value: List<GetSearchResultsQuery.Value>? = null
        var totalItem: Int? = null
        var nItem: Int? = null

        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                // Each list element is read by ProductSummaryAdapter, and a writes with the same
                // chain.
                0 -> value =
                    d_2.a(
                        d_2.c(ProductSummaryAdapter, false)
                    ).b(reader, customScalarAdapters)

                1 -> totalItem =
                    d_2.b.b(reader, customScalarAdapters)

                2 -> nItem =
                    d_2.b.b(reader, customScalarAdapters)

                else -> break
            }
        }

        return GetSearchResultsQuery.Product(
            value = value!!,
            totalItem = totalItem!!,
            nItem = nItem!!
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetSearchResultsQuery.Product
    ) {
        writer.O0("value")
        d_2.a(
            d_2.c(ProductSummaryAdapter, false)
        ).a(writer, customScalarAdapters, value.value)
        writer.O0("total_item")
        d_2.b.a(writer, customScalarAdapters, value.totalItem)
        writer.O0("n_item")
        d_2.b.a(writer, customScalarAdapters, value.nItem)
    }
}
