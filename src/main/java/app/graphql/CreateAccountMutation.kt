/*
 * Defines the CreateAccount GraphQL mutation for an Apollo Kotlin client. It holds the variables,
 * the query text and the adapters that turn the variables into JSON and the JSON response into the
 * nested Data classes. The client calls serializeVariables to write the request variables and
 * adapter() to parse the reply into Data, whose tree mirrors the selection set in document(). The
 * same request that creates the customer also asks for login_token with the email and password
 * variables, so one round trip returns both the new customer and a token.
 */
package app.graphql

import app.checkout.models.CountryCode
import app.checkout.models.CustomerInput
import app.graphql.adapter.CreateCustomerMutationAdapter
import app.graphql.adapter2.CustomerCreateAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class CreateAccountMutation(
    val customerInput: CustomerInput,
    val channelId: Optional<Int?>,
    val campaignId: Optional<String?>,
    val email: String,
    val password: String,
) : Mutation<CreateAccountMutation.Data> {
    // Adapter that reads the response data
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * Parses the response with CreateCustomerMutationAdapter wrapped as an object adapter, with
     * buffering turned off by the false argument.
     */
    override fun adapter(): ObjectAdapter<Data> = CreateCustomerMutationAdapter.obj(false)
    /**
     * Must match the operation name declared in document(), "mutation CreateAccount".
     */
    override fun name(): String = "CreateAccount"
    // Hash identifying the operation document
    override fun id(): String = "83fa649bbeea9bcc2774993e5e6531de8a2ae862c9a291a6ae656df030973f9b"
    // Operation document
    override fun document(): String =
        "mutation CreateAccount(${'$'}customerInput: CustomerInput!, ${'$'}channelId: Int, ${'$'}campaignId: String, ${'$'}email: String!, ${'$'}password: String!) { createCustomer(input: ${'$'}customerInput, channel_id: ${'$'}channelId, campaign_id: ${'$'}campaignId) { customer { email firstname lastname date_of_birth mobile_number stash_data { stash_id } addresses { id street city region { region region_code } region_id country_code postcode } } login_token(email: ${'$'}email, password: ${'$'}password) } }"

    // Writes the variables; optional ones only when present
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("customerInput")
        // customerInput is declared CustomerInput!, so it is written on every call, as a nested
        // JSON object built by CustomerCreateAdapter.
        CustomerCreateAdapter.obj(false).toJson(writer, customScalarAdapters, customerInput)
        // The key is written only when channelId is a Optional.Present; otherwise it is left out of the
        // variables. This is allowed because $channelId is declared as Int without !.
        if (channelId is Optional.Present) {
            writer.name("channelId")
            // present() unwraps the Optional.Present, so Present(null) sends an explicit
            // "channelId": null, while Absent leaves the key out entirely.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, channelId)
        }
        // Follows the same rule as channelId: Absent omits campaignId, and Present(null) sends a
        // JSON null.
        if (campaignId is Optional.Present) {
            writer.name("campaignId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, campaignId)
        }
        // email and password are required, and they feed login_token(email:, password:) in the
        // document rather than createCustomer's input.
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, email)
        writer.name("password")
        StringAdapter.toJson(writer, customScalarAdapters, password)
    }

    /**
     * createCustomer is nullable, so a null value here means the response carried no result for
     * that field.
     */
    data class Data(
        val createCustomer: CreateCustomer?
    ) : Mutation.Data

    data class CreateCustomer(
        val customer: Customer?,
        val loginToken: String?,
    )

    /**
     * The scalar fields here are typed non-null, while stashData and addresses may be null.
     */
    data class Customer(
        val email: String,
        val firstname: String,
        val lastname: String,
        val dateOfBirth: String,
        val mobileNumber: String,
        val stashData: StashData?,
        val addresses: List<Address>?,
    )

    data class StashData(
        val stashId: String?,
    )

    /**
     * Every field is nullable, and street is a list of lines whose entries may also be null.
     */
    data class Address(
        val id: Int?,
        val street: List<String?>?,
        val city: String?,
        val region: Region?,
        val regionId: Int?,
        val countryCode: CountryCode?,
        val postcode: String?,
    )

    data class Region(
        val region: String?,
        val regionCode: String?,
    )
}
