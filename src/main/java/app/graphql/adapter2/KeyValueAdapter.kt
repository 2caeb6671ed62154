package app.graphql.adapter2

import app.checkout.models.FilterInput
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object KeyValueAdapter : b_2<FilterInput> {
    override fun b(reader: f_2, customScalarAdapters: p_2): FilterInput {
        throw UnsupportedOperationException("Input type used in output position")
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: FilterInput) {
        writer.O0("key")
        d_2.a.a(writer, customScalarAdapters, value.key)
        writer.O0("value")
        // value goes through d_2.f, while key uses d_2.a. Both keys are always present.
        d_2.f.a(writer, customScalarAdapters, value.value)
    }

}
