package app.graphql.adapter

import app.graphql.SignupFlowQuery.SignupFlow
import app.graphql.SignupFlowQuery.SignupFlowData
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object SignupFlowAdapter : b_2<SignupFlowData> {
    val RESPONSE_NAMES = listOf("getSignupFlow")

    override fun b(reader: f_2, customScalarAdapters: p_2): SignupFlowData {
        var getSignupFlow: SignupFlow? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                // The nested object goes through StoreContactAdapter, whose three required fields
                // make a partial getSignupFlow object throw.
                0 -> getSignupFlow = d_2.b(d_2.c(
                    StoreContactAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing getSignupFlow key is not an error; the field is simply null.
        return SignupFlowData(
            getSignupFlow = getSignupFlow
        )
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: SignupFlowData) {
        writer.O0("getSignupFlow")
        d_2.b(d_2.c(StoreContactAdapter, false)).a(writer, customScalarAdapters, value.getSignupFlow)
    }
}
