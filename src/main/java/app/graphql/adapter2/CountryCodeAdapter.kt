package app.graphql.adapter2

import app.checkout.models.CountryCode
import p3.b_2
import p3.p_2
import s3.f_2
import s3.g_2

object CountryCodeAdapter : b_2<CountryCode> {
    override fun b(reader: f_2, customScalarAdapters: p_2): CountryCode {
        // If nextString() returns null, !! throws a NullPointerException instead of falling back
        // to UNKNOWN__.
        val rawValue = reader.nextString()!!
        // Raw values without a matching constant map to UNKNOWN__
        return CountryCode.values().firstOrNull { it.rawValue == rawValue } ?: CountryCode.UNKNOWN__
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: CountryCode) {
        writer.F(value.rawValue)
    }

}
