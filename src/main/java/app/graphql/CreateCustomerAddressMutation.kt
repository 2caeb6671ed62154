package app.graphql

import app.checkout.models.CountryCode
import app.checkout.models.CustomerAddressInput
import app.graphql.adapter.CreateCustomerAddressAdapter
import app.graphql.adapter2.AddressAdapter
import p3.A_2
import p3.d_2
import p3.p_2
import p3.x_2
import p3.z_2
import s3.g_2

/**
 * The document declares one required variable, so d() always writes exactly the "addressInput"
 * key.
 */
data class CreateCustomerAddressMutation(
    val addressInput: CustomerAddressInput,
) : x_2<CreateCustomerAddressMutation.Data> {
    // Adapter that reads the response data
    override fun a(): z_2<Data> = d_2.c(CreateCustomerAddressAdapter, false)
    override fun name(): String = "CreateCustomerAddress"
    // Hash identifying the operation document
    override fun b(): String = "eb13af2801a02dfc021d2738d63bfa38045e1db88bfd777c12406e5f1af63a7f"
    // Operation document
    override fun c(): String =
        "mutation CreateCustomerAddress(${'$'}addressInput: CustomerAddressInput!) { createCustomerAddress(input: ${'$'}addressInput) { id city country_code default_billing default_shipping firstname lastname postcode region { region region_code region_id } street telephone } }"

    // Writes the variables
    override fun d(writer: g_2, customScalarAdapters: p_2) {
        writer.O0("addressInput")
        d_2.c(AddressAdapter, false).a(writer, customScalarAdapters, addressInput)
    }

    data class Data(
        val createCustomerAddress: CreateCustomerAddress?
    ) : A_2.a_2

    /**
     * Every property is nullable, including id and the default_billing and default_shipping flags.
     */
    data class CreateCustomerAddress(
        val id: Int?,
        val city: String?,
        val country_code: CountryCode?,
        val default_billing: Boolean?,
        val default_shipping: Boolean?,
        val firstname: String?,
        val lastname: String?,
        val postcode: String?,
        val region: Region?,
        val street: List<String?>?,
        val telephone: String?,
    )

    /**
     * Here region_id is selected inside region. In CreateAccountMutation it sits beside region on
     * the address.
     */
    data class Region(
        val region: String?,
        val region_code: String?,
        val region_id: Int?,
    )
}
