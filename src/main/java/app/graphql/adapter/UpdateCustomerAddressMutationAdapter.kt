/*
 * Converts UpdateCustomerAddressMutation.Data to and from JSON. It delegates the one field, both
 * ways, to AddressWithHomeAdapter, wrapped so that the field may hold an object or null.
 */
package app.graphql.adapter

import app.graphql.UpdateCustomerAddressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes UpdateCustomerAddressMutation.Data: the nullable updateCustomerAddress, through AddressWithHomeAdapter.
 */
object UpdateCustomerAddressMutationAdapter : Adapter<UpdateCustomerAddressMutation.Data> {
    val RESPONSE_NAMES = listOf("updateCustomerAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCustomerAddressMutation.Data {
        var updateCustomerAddress: UpdateCustomerAddressMutation.UpdateCustomerAddress? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj wraps AddressWithHomeAdapter so that the field's JSON object is opened and
                // closed around it. nullable() turns a JSON null into a null result instead of
                // failing.
                0 -> updateCustomerAddress = AddressWithHomeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "updateCustomerAddress" never appears, Data is built with it null.
        return UpdateCustomerAddressMutation.Data(
            updateCustomerAddress = updateCustomerAddress
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCustomerAddressMutation.Data) {
        writer.name("updateCustomerAddress")
        // The same wrapper writes a null updateCustomerAddress as JSON null.
        AddressWithHomeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.updateCustomerAddress)
    }
}
