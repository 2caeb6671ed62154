package app.graphql.adapter

import app.graphql.CreateCustomerAddressMutation
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Top-level data of CreateCustomerAddressMutation. The address object itself is parsed by
 * AddressAdapter.
 */
object CreateCustomerAddressAdapter : b_2<CreateCustomerAddressMutation.Data> {

    // Response keys; the reader returns the index of the key it matched
    val CREATE_ADDRESS_FIELDS = listOf(
        "createCustomerAddress"
    )

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): CreateCustomerAddressMutation.Data {
        var createCustomerAddress: CreateCustomerAddressMutation.CreateCustomerAddress? = null

        while (true) {
            when (reader.D0(CREATE_ADDRESS_FIELDS)) {
                0 -> createCustomerAddress =
                    d_2.b(d_2.c(AddressAdapter, false))
                        .b(reader, customScalarAdapters)

                else -> break
            }
        }

        // createCustomerAddress is not required. If its key is missing, Data is built with null
        // instead of throwing.
        return CreateCustomerAddressMutation.Data(
            createCustomerAddress
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: CreateCustomerAddressMutation.Data
    ) {
        writer.O0("createCustomerAddress")
        d_2.b(d_2.c(AddressAdapter, false))
            .a(writer, customScalarAdapters, value.createCustomerAddress)
    }
}
