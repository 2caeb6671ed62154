/*
 * Defines the CreateCustomerAddress mutation. It sends one required address input as its only
 * variable and parses the returned createCustomerAddress object into Data classes that mirror the
 * selection set in document(). The client writes variables through serializeVariables and reads
 * the reply through adapter().
 */
package app.graphql

import app.checkout.models.CountryCode
import app.checkout.models.CustomerAddressInput
import app.graphql.adapter.CreateCustomerAddressAdapter
import app.graphql.adapter2.AddressAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class CreateCustomerAddressMutation(
    val addressInput: CustomerAddressInput,
) : Mutation<CreateCustomerAddressMutation.Data> {
    // Adapter that reads the response data
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * The response is parsed by CreateCustomerAddressAdapter wrapped as an unbuffered object
     * adapter.
     */
    override fun adapter(): ObjectAdapter<Data> = CreateCustomerAddressAdapter.obj(false)
    override fun name(): String = "CreateCustomerAddress"
    // Hash identifying the operation document
    override fun id(): String = "eb13af2801a02dfc021d2738d63bfa38045e1db88bfd777c12406e5f1af63a7f"
    // Operation document
    override fun document(): String =
        "mutation CreateCustomerAddress(${'$'}addressInput: CustomerAddressInput!) { createCustomerAddress(input: ${'$'}addressInput) { id city country_code default_billing default_shipping firstname lastname postcode region { region region_code region_id } street telephone } }"

    // Writes the variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("addressInput")
        // AddressAdapter writes the CustomerAddressInput as the variable's object value, and
        // because this operation has no optional variables, nothing is ever skipped.
        AddressAdapter.obj(false).toJson(writer, customScalarAdapters, addressInput)
    }

    data class Data(
        val createCustomerAddress: CreateCustomerAddress?
    ) : Mutation.Data

    /**
     * Every field is nullable, so for defaultBilling and defaultShipping a null is distinct from
     * false.
     */
    data class CreateCustomerAddress(
        val id: Int?,
        val city: String?,
        val countryCode: CountryCode?,
        val defaultBilling: Boolean?,
        val defaultShipping: Boolean?,
        val firstname: String?,
        val lastname: String?,
        val postcode: String?,
        val region: Region?,
        val street: List<String?>?,
        val telephone: String?,
    )

    /**
     * Unlike CreateAccountMutation.Region, this type also holds regionId, matching region_id in
     * this operation's selection set.
     */
    data class Region(
        val regionId: Int?,
        val region: String?,
        val regionCode: String?,
    )
}
