package app.graphql

import app.checkout.models.CountryCode
import app.checkout.models.CustomerInput
import app.graphql.adapter.CreateCustomerMutationAdapter
import app.graphql.adapter2.CustomerCreateAdapter
import p3.A_2
import p3.C_2
import p3.d_2
import p3.p_2
import p3.x_2
import p3.z_2
import s3.g_2

/**
 * Each key written in d() must match a $ variable declared in c(). email and password are passed
 * only to the login_token field, not to createCustomer itself.
 */
data class CreateAccountMutation(
    val customerInput: CustomerInput,
    val channelId: C_2<Int?>,
    val campaignId: C_2<String?>,
    val email: String,
    val password: String,
) : x_2<CreateAccountMutation.Data> {
    // Adapter that reads the response data
    override fun a(): z_2<Data> = d_2.c(CreateCustomerMutationAdapter, false)
    override fun name(): String = "CreateAccount"
    // Hash identifying the operation document
    override fun b(): String = "83fa649bbeea9bcc2774993e5e6531de8a2ae862c9a291a6ae656df030973f9b"
    // Operation document
    override fun c(): String =
        "mutation CreateAccount(${'$'}customerInput: CustomerInput!, ${'$'}channelId: Int, ${'$'}campaignId: String, ${'$'}email: String!, ${'$'}password: String!) { createCustomer(input: ${'$'}customerInput, channel_id: ${'$'}channelId, campaign_id: ${'$'}campaignId) { customer { email firstname lastname date_of_birth mobile_number stash_data { stash_id } addresses { id street city region { region region_code } region_id country_code postcode } } login_token(email: ${'$'}email, password: ${'$'}password) } }"

    // Writes the variables; optional ones only when present
    override fun d(writer: g_2, customScalarAdapters: p_2) {
        writer.O0("customerInput")
        d_2.c(CustomerCreateAdapter, false).a(writer, customScalarAdapters, customerInput)
        // The key is written only when channelId is a C_2.b_2; otherwise it is left out of the
        // variables. This is allowed because $channelId is declared as Int without !.
        if (channelId is C_2.b_2) {
            writer.O0("channelId")
            d_2.d(d_2.i).a(writer, customScalarAdapters, channelId)
        }
        // Same rule as channelId. $campaignId is declared as String without !, so leaving it out
        // is allowed.
        if (campaignId is C_2.b_2) {
            writer.O0("campaignId")
            d_2.d(d_2.g).a(writer, customScalarAdapters, campaignId)
        }
        // email and password are String! in the document and non-null here, so they are always
        // written.
        writer.O0("email")
        d_2.a.a(writer, customScalarAdapters, email)
        writer.O0("password")
        d_2.a.a(writer, customScalarAdapters, password)
    }

    data class Data(
        val createCustomer: CreateCustomer?
    ) : A_2.a_2

    data class CreateCustomer(
        val customer: Customer?,
        val login_token: String?,
    )

    /**
     * Property names match the snake_case fields selected in c().
     */
    data class Customer(
        val email: String,
        val firstname: String,
        val lastname: String,
        val date_of_birth: String,
        val mobile_number: String,
        val stash_data: Stash_data?,
        val addresses: List<Address>?,
    )

    data class Stash_data(
        val stash_id: String?,
    )

    data class Address(
        val id: Int?,
        val street: List<String?>?,
        val city: String?,
        val region: Region?,
        val region_id: Int?,
        val country_code: CountryCode?,
        val postcode: String?,
    )

    data class Region(
        val region: String?,
        val region_code: String?,
    )
}
