package app.graphql

import app.checkout.models.CountryCode
import app.checkout.models.CustomerAddressInput
import app.graphql.adapter.UpdateCustomerAddressMutationAdapter
import app.graphql.adapter2.AddressAdapter
import java.io.IOException

data class UpdateCustomerAddressMutation(
    val id: Int,
    val addressInput: CustomerAddressInput,
) : p3.x_2<UpdateCustomerAddressMutation.Data> {
    override fun a(): p3.z_2<Data> = p3.d_2.c(UpdateCustomerAddressMutationAdapter, false)

    override fun b(): String =
        "ef144053b6f80d10f988b9b6cc8185c01c0a37b61cded00f39a449b69a25bb58"

    override fun c(): String =
        """
        mutation UpdateCustomerAddress(${'$'}id: Int!, ${'$'}addressInput: CustomerAddressInput!) { updateCustomerAddress(id: ${'$'}id, input: ${'$'}addressInput) { id city country_code default_billing default_shipping default_home firstname lastname postcode region { region region_code region_id } street telephone } }
        """.trimIndent()

    override fun name(): String = "UpdateCustomerAddress"

    @Throws(IOException::class)
    override fun d(writer: s3.g_2, customScalarAdapters: p3.p_2) {
        // The names passed to O0 must match the variable names declared in c(). GraphQL binds
        // variables by name.
        writer.O0("id")
        p3.d_2.b.a(writer, customScalarAdapters, id)
        writer.O0("addressInput")
        p3.d_2.c(AddressAdapter, false).a(writer, customScalarAdapters, addressInput)
    }

    data class Data(val updateCustomerAddress: UpdateCustomerAddress?) : p3.A_2.a_2

    data class Region(
        val region: String?,
        val region_code: String?,
        val region_id: Int?
    )

    /**
     * The properties follow the selection set in c(). Every field is nullable, and each street
     * entry may also be null.
     */
    data class UpdateCustomerAddress(
        val id: Int?,
        val city: String?,
        val country_code: CountryCode?,
        val default_billing: Boolean?,
        val default_shipping: Boolean?,
        val default_home: Boolean?,
        val firstname: String?,
        val lastname: String?,
        val postcode: String?,
        val region: Region?,
        val street: List<String?>?,
        val telephone: String?
    )
}
