/*
 * Converts the top-level data of the account-creation mutation between JSON and
 * CreateAccountMutation.Data. Its one field is handed to CustomerAdapter2, wrapped as a nullable
 * object, so both a JSON null and an absent field give a null createCustomer.
 */
package app.graphql.adapter

import app.graphql.CreateAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes CreateAccountMutation.Data: the nullable createCustomer, through CustomerAdapter2.
 */
object CreateCustomerMutationAdapter : Adapter<CreateAccountMutation.Data> {
    val RESPONSE_NAMES = listOf("createCustomer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAccountMutation.Data {
        var createCustomer: CreateAccountMutation.CreateCustomer? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets an explicit JSON null through, so it does not reach the object
                // adapter.
                0 -> createCustomer = CustomerAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so a response without createCustomer still parses, with
        // createCustomer set to null.
        return CreateAccountMutation.Data(
            createCustomer = createCustomer
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAccountMutation.Data) {
        writer.name("createCustomer")
        // A null createCustomer is still written under its name, as a JSON null.
        CustomerAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.createCustomer)
    }
}
