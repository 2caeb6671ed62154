/*
 * Builds the GraphQL mutation that updates a customer profile through updateCustomerV2 and decodes
 * the saved profile. The whole CustomerUpdateInput goes out as one input variable written by
 * CustomerUpdateAdapter. The reply is parsed into Data, then UpdateCustomerV2, then Customer.
 */
package app.graphql

import app.checkout.models.CustomerUpdateInput
import app.graphql.adapter.UpdateCustomerMutationAdapter
import app.graphql.adapter2.CustomerUpdateAdapter
import java.io.IOException
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class UpdateCustomerMutation(
    val input: CustomerUpdateInput
) : Mutation<UpdateCustomerMutation.Data> {
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun adapter(): ObjectAdapter<Data> = UpdateCustomerMutationAdapter.obj(false)

    override fun id(): String =
        "d65f90f8a5b1f04c86ec98a7797fdbd3fb4efae6f7f028abb283469bab09b205"

    /**
     * The selection set names snake_case fields while Customer uses camelCase properties, so
     * renaming either side needs the response adapter kept in step.
     */
    override fun document(): String =
        """
        mutation UpdateCustomer(${'$'}input: CustomerUpdateInput!) { updateCustomerV2(input: ${'$'}input) { customer { firstname lastname mobile_number date_of_birth myzumiez_store_id employee_sales_code att_ethnicity { id } att_ethnicity_other att_gender { id } att_gender_other att_has_app } } }
        """.trimIndent()

    override fun name(): String = "UpdateCustomer"

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        CustomerUpdateAdapter.obj(false).toJson(writer, customScalarAdapters, input)
    }

    /**
     * AttEthnicity and AttGender hold only the id selected in the document; Customer receives them
     * as lists whose entries may be null.
     */
    data class AttEthnicity(
        val id: Int?
    )

    data class AttGender(
        val id: Int?
    )

    /**
     * firstname, lastname, mobileNumber and dateOfBirth are non-null, so a Customer can't be built
     * from a reply lacking any of them; the other properties may be absent.
     */
    data class Customer(
        val firstname: String,
        val lastname: String,
        val mobileNumber: String,
        val dateOfBirth: String,
        val storeId: String?,
        val employeeSalesCode: String?,
        val attEthnicity: List<AttEthnicity?>?,
        val attEthnicityOther: String?,
        val attGender: List<AttGender?>?,
        val attGenderOther: String?,
        val attHasApp: Boolean?
    )

    data class Data(val updateCustomerV2: UpdateCustomerV2?) : Mutation.Data

    data class UpdateCustomerV2(
        val customer: Customer?
    )
}
