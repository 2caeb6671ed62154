package app.graphql.adapter

import app.graphql.GetProductsQuery.Value
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * value_index (Int) and label are both optional. A missing key leaves the property null rather
 * than failing the read.
 */
object ValueLabelAdapter : b_2<Value> {
    val RESPONSE_NAMES = listOf("value_index", "label")

    override fun b(reader: f_2, customScalarAdapters: p_2): Value {
        var _valueIndex: Int? = null
        var _label: String? = null
        loop@ while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> _valueIndex = d_2.i.b(reader, customScalarAdapters)
                1 -> _label = d_2.g.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Value(
            valueIndex = _valueIndex,
            label = _label
        )
    }

    /**
     * Key names follow RESPONSE_NAMES order.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: Value) {
        writer.O0("value_index")
        d_2.i.a(writer, customScalarAdapters, value.valueIndex)
        writer.O0("label")
        d_2.g.a(writer, customScalarAdapters, value.label)
    }
}
