package app.graphql.adapter

import app.graphql.GetProductSizesQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * One configurable option of GetProductSizesQuery: a code, an id and a list of values. Each value
 * is parsed by ConfigurableOptionAdapter.
 */
object AttributeAdapter2 : b_2<GetProductSizesQuery.ConfigurableOption> {

    // Response keys; the reader returns the index of the key it matched
    val ATTRIBUTE_FIELDS = listOf(
        "attribute_code",
        "attribute_id_v2",
        "values",
    )

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): GetProductSizesQuery.ConfigurableOption {
        var attributeCode: String? = null
        var attributeIdV2: Int? = null
        var values: List<GetProductSizesQuery.Value?>? = null

        while (true) {
            when (reader.D0(ATTRIBUTE_FIELDS)) {
                0 -> attributeCode = d_2.g.b(reader, customScalarAdapters)
                1 -> attributeIdV2 = d_2.i.b(reader, customScalarAdapters)
                // Both the list and its elements are nullable (List<Value?>?). The writer repeats
                // this nesting of wrappers, and the two must change together.
                2 -> values = d_2.b(
                    d_2.a(
                        d_2.b(
                            d_2.c(
                                ConfigurableOptionAdapter,
                                false
                            )
                        )
                    )
                ).b(reader, customScalarAdapters)

                else -> break
            }
        }

        // No field is required, so an object with none of the keys yields a ConfigurableOption
        // with all three fields null.
        return GetProductSizesQuery.ConfigurableOption(
            attributeCode,
            attributeIdV2,
            values
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetProductSizesQuery.ConfigurableOption
    ) {
        writer.O0("attribute_code")
        d_2.g.a(writer, customScalarAdapters, value.attributeCode)
        writer.O0("attribute_id_v2")
        d_2.i.a(writer, customScalarAdapters, value.attributeIdV2)
        writer.O0("values")
        d_2.b(
            d_2.a(
                d_2.b(
                    d_2.c(
                        ConfigurableOptionAdapter,
                        false
                    )
                )
            )
        ).a(writer, customScalarAdapters, value.values)
    }
}
