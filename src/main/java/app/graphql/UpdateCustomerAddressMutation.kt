/*
 * Builds the GraphQL mutation that updates one stored customer address, chosen by an integer id,
 * and decodes the updated address. serializeVariables writes id and then addressInput. The
 * document passes addressInput to the field's input argument. The reply is parsed into Data, whose
 * nested UpdateCustomerAddress and Region mirror the selection set.
 */
package app.graphql

import app.checkout.models.CountryCode
import app.checkout.models.CustomerAddressInput
import app.graphql.adapter.UpdateCustomerAddressMutationAdapter
import app.graphql.adapter2.AddressAdapter
import java.io.IOException
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class UpdateCustomerAddressMutation(
    val id: Int,
    val addressInput: CustomerAddressInput,
) : Mutation<UpdateCustomerAddressMutation.Data> {
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun adapter(): ObjectAdapter<Data> = UpdateCustomerAddressMutationAdapter.obj(false)

    override fun id(): String =
        "ef144053b6f80d10f988b9b6cc8185c01c0a37b61cded00f39a449b69a25bb58"

    /**
     * Variables are keyed by their $ names, so the JSON keys are id and addressInput even though
     * the field argument is called input.
     */
    override fun document(): String =
        """
        mutation UpdateCustomerAddress(${'$'}id: Int!, ${'$'}addressInput: CustomerAddressInput!) { updateCustomerAddress(id: ${'$'}id, input: ${'$'}addressInput) { id city country_code default_billing default_shipping default_home firstname lastname postcode region { region region_code region_id } street telephone } }
        """.trimIndent()

    override fun name(): String = "UpdateCustomerAddress"

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, id)
        writer.name("addressInput")
        AddressAdapter.obj(false).toJson(writer, customScalarAdapters, addressInput)
    }

    data class Data(val updateCustomerAddress: UpdateCustomerAddress?) : Mutation.Data

    /**
     * Region groups the nested region selection; its camelCase properties stand for the snake_case
     * names region_code and region_id in the document.
     */
    data class Region(
        val region: String?,
        val regionCode: String?,
        val regionId: Int?
    )

    /**
     * Every property is nullable, so a partial reply still decodes; street is a list whose entries
     * may each be null.
     */
    data class UpdateCustomerAddress(
        val id: Int?,
        val city: String?,
        val countryCode: CountryCode?,
        val defaultBilling: Boolean?,
        val defaultShipping: Boolean?,
        val defaultHome: Boolean?,
        val firstname: String?,
        val lastname: String?,
        val postcode: String?,
        val region: Region?,
        val street: List<String?>?,
        val telephone: String?
    )
}
