/*
 * Reads and writes the data object of CreateCustomerAddressMutation, whose only key is
 * createCustomerAddress, using the same key name in both directions.
 */
package app.graphql.adapter

import app.graphql.CreateCustomerAddressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Top-level data of CreateCustomerAddressMutation. The address object itself is parsed by
 * AddressAdapter2.
 */
object CreateCustomerAddressAdapter : Adapter<CreateCustomerAddressMutation.Data> {

    // Response keys; the reader returns the index of the key it matched
    val CREATE_ADDRESS_FIELDS = listOf(
        "createCustomerAddress"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateCustomerAddressMutation.Data {
        var createCustomerAddress: CreateCustomerAddressMutation.CreateCustomerAddress? = null

        while (true) {
            when (reader.selectName(CREATE_ADDRESS_FIELDS)) {
                // obj(false) has the nested adapter read within the address's JSON object.
                // nullable() turns a JSON null there into a null address without calling that
                // adapter.
                0 -> createCustomerAddress =
                    AddressAdapter2.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // If the key never appears, the Data is still built, with a null address.
        return CreateCustomerAddressMutation.Data(
            createCustomerAddress
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateCustomerAddressMutation.Data
    ) {
        // Only the name/value pair is written here; the enclosing object must already have been
        // opened by the caller.
        writer.name("createCustomerAddress")
        AddressAdapter2.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.createCustomerAddress)
    }
}
