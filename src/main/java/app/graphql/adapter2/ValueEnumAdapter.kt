package app.graphql.adapter2

import app.checkout.models.RequestType
import p3.b_2
import p3.p_2
import s3.f_2
import s3.g_2

object ValueEnumAdapter : b_2<RequestType> {
    override fun b(reader: f_2, customScalarAdapters: p_2): RequestType {
        // If nextString() returns null, !! throws a NullPointerException instead of mapping to
        // UNKNOWN__.
        val rawValue = reader.nextString()!!
        // Raw values without a matching constant map to UNKNOWN__
        return RequestType.values().firstOrNull { it.rawValue == rawValue } ?: RequestType.UNKNOWN__
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: RequestType) {
        writer.F(value.rawValue)
    }

}
