package app.graphql.adapter

import app.graphql.GetCustomerQuery.AttEthnicity
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Holds only an id; a missing key leaves id null rather than failing, unlike the required ids in
 * RegionAdapter and CountryAdapter.
 */
object IdWrapperAdapter : b_2<AttEthnicity> {
    val RESPONSE_NAMES = listOf("id")

    override fun b(reader: f_2, customScalarAdapters: p_2): AttEthnicity {
        var id: Int? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> id = d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return AttEthnicity(
            id = id
        )
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: AttEthnicity) {
        writer.O0("id")
        d_2.i.a(writer, customScalarAdapters, value.id)
    }
}
