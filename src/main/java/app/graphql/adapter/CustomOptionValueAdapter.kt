package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery.ConfigurableValue
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object CustomOptionValueAdapter : b_2<ConfigurableValue> {
    /**
     * Positions here are the branch numbers in b; keep the list and the branches in step.
     */
    val RESPONSE_NAMES = listOf("value_index", "label")

    override fun b(reader: f_2, customScalarAdapters: p_2): ConfigurableValue {
        var valueIndex: Int? = null
        var label: String? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> valueIndex = d_2.i.b(reader, customScalarAdapters)
                1 -> label = d_2.g.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields stay null when their keys are absent; nothing in this type is required.
        return ConfigurableValue(
            valueIndex = valueIndex,
            label = label
        )
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: ConfigurableValue) {
        writer.O0("value_index")
        d_2.i.a(writer, customScalarAdapters, value.valueIndex)
        writer.O0("label")
        d_2.g.a(writer, customScalarAdapters, value.label)
    }
}
