package app.graphql.adapter

import app.graphql.GetActivityDetailsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * This is the root of GetActivityDetailsQuery.Data. getSingleCard is required, and a missing key
 * makes `!!` throw NullPointerException. The activity inside it may still be null (see
 * ActivityWrapperAdapter).
 */
object GetSingleCardAdapter : b_2<GetActivityDetailsQuery.Data> {
    val FIELD_NAMES = listOf("getSingleCard")

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): GetActivityDetailsQuery.Data {
        var getSingleCard: GetActivityDetailsQuery.GetSingleCard? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> getSingleCard = d_2
                    .c(ActivityWrapperAdapter, false)
                    .b(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetActivityDetailsQuery.Data(getSingleCard!!)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetActivityDetailsQuery.Data
    ) {
        writer.O0("getSingleCard")
        d_2.c(ActivityWrapperAdapter, false)
            .a(writer, customScalarAdapters, value.getSingleCard)
    }
}
