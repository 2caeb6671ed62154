package app.graphql

import app.graphql.adapter.SignupFlowAdapter
import p3.A_2
import p3.E_2
import p3.d_2
import p3.p_2
import p3.z_2
import s3.g_2

/**
 * Equal phone numbers give equal queries.
 */
data class GetSignupFlowQuery(val phoneNumber: String) : E_2<GetSignupFlowQuery.Data> {
    // Operation id
    override fun b(): String =
        "ff15918b96c9410493bf880e206e2538486ca2e1cf6135b2fc1cc6b85527a4de"

    // Query document
    override fun c(): String = "query GetSignupFlow(\$phoneNumber: String!) { getSignupFlow(phoneNumber: \$phoneNumber) { storeCountry storeId phoneNumber } }"

    override fun name(): String = "GetSignupFlow"

    // Response adapter
    override fun a(): z_2<Data> = d_2.c(SignupFlowAdapter, false)

    // Writes the query variables
    override fun d(
        writer: g_2,
        customScalarAdapters: p_2
    ) {
        // This name must match the $phoneNumber variable declared in the query document.
        writer.O0("phoneNumber")
        d_2.a.a(writer, customScalarAdapters, this.phoneNumber)
    }

    /**
     * getSignupFlow may be null; check it before reading the store fields.
     */
    data class Data(
      val getSignupFlow: GetSignupFlow?
    ) : A_2.a_2

    data class GetSignupFlow(
        val storeCountry: String,
        val storeId: String,
        val phoneNumber: String
    )
}
