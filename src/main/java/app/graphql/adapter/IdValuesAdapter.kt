package app.graphql.adapter

import app.graphql.AddProductsToWishlistMutation.ConfigurableOption
import app.graphql.AddProductsToWishlistMutation.Value
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object IdValuesAdapter : b_2<ConfigurableOption> {
    val RESPONSE_NAMES = listOf("id", "values")

    /**
     * id and values both default to null when their keys never appear.
     */
    override fun b(reader: f_2, customScalarAdapters: p_2): ConfigurableOption {
        var id: Int? = null
        var values: List<Value?>? = null
        loop@while (true) {
            val selectName = reader.D0(RESPONSE_NAMES)
            when (selectName) {
                0 -> id = d_2.i.b(reader, customScalarAdapters)
                // values is List<Value?>?, so the list and each entry can be null. Entries are
                // read with LabelValueIndexAdapter.
                1 -> values = d_2.b(
                    d_2.a(
                        d_2.b(d_2.c(LabelValueIndexAdapter, false))
                    )
                ).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ConfigurableOption(
            id = id,
            values = values
        )
    }

    /**
     * This chain must stay in step with the read branch for "values".
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: ConfigurableOption) {
        writer.O0("id")
        d_2.i.a(writer, customScalarAdapters, value.id)
        writer.O0("values")
        d_2.b(
            d_2.a(
                d_2.b(d_2.c(LabelValueIndexAdapter, false))
            )
        ).a(writer, customScalarAdapters, value.values)
    }
}
