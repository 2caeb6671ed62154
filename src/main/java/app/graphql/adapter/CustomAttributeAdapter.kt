package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Every field here is optional. An object with none of the three keys still builds a
 * ConfigurableOption with all nulls.
 */
object CustomAttributeAdapter : b_2<GetProductsInventoryQuery.ConfigurableOption> {
    val FIELD_NAMES = listOf(
        "attribute_code",
        "attribute_id_v2",
        "values",
    )

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): GetProductsInventoryQuery.ConfigurableOption {
        var attributeCode: String? = null
        var attributeIdV2: Int? = null
        var values: List<GetProductsInventoryQuery.CustomEntry?>? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> attributeCode =
                    d_2.g.b(reader, customScalarAdapters)

                1 -> attributeIdV2 =
                    d_2.i.b(reader, customScalarAdapters)

                // Each element goes through CustomOptionValueAdapter under three wrappers. a
                // writes values with the identical chain, so keep the two in step.
                2 -> values =
                    d_2.b(
                        d_2.a(d_2.b(d_2.c(CustomOptionValueAdapter, false)))
                    )
                        .b(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetProductsInventoryQuery.ConfigurableOption(
            attributeCode = attributeCode,
            attributeIdV2 = attributeIdV2,
            values = values
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetProductsInventoryQuery.ConfigurableOption
    ) {
        writer.O0("attribute_code")
        d_2.g.a(writer, customScalarAdapters, value.attributeCode)
        writer.O0("attribute_id_v2")
        d_2.i.a(writer, customScalarAdapters, value.attributeIdV2)
        writer.O0("values")
        d_2.b(d_2.a(d_2.b(d_2.c(CustomOptionValueAdapter, false))))
            .a(writer, customScalarAdapters, value.values)
    }
}
