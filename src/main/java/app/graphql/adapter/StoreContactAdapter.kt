package app.graphql.adapter

import app.graphql.SignupFlowQuery.SignupFlow
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object StoreContactAdapter : b_2<SignupFlow> {
    /**
     * Positions are the branch numbers in b; keep names and branches in step.
     */
    val RESPONSE_NAMES = listOf("storeCountry", "storeId", "phoneNumber")

    override fun b(reader: f_2, customScalarAdapters: p_2): SignupFlow {
        var storeCountry: String? = null
        var storeId: String? = null
        var phoneNumber: String? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> storeCountry = d_2.a.b(reader, customScalarAdapters)
                1 -> storeId = d_2.a.b(reader, customScalarAdapters)
                2 -> phoneNumber = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // storeCountry, storeId and phoneNumber are all required; any missing key makes its !!
        // throw NullPointerException.
        return SignupFlow(
            storeCountry = storeCountry!!,
            storeId = storeId!!,
            phoneNumber = phoneNumber!!
        )
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: SignupFlow) {
        writer.O0("storeCountry")
        d_2.a.a(writer, customScalarAdapters, value.storeCountry)
        writer.O0("storeId")
        d_2.a.a(writer, customScalarAdapters, value.storeId)
        writer.O0("phoneNumber")
        d_2.a.a(writer, customScalarAdapters, value.phoneNumber)
    }
}
