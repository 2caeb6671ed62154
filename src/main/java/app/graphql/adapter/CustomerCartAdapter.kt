package app.graphql.adapter

import app.graphql.GetCartIdQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object CustomerCartAdapter : b_2<GetCartIdQuery.Data> {
    val responseNames: List<String> = listOf("customerCart")

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetCartIdQuery.Data
    ) {
        writer.O0("customerCart")
        // The writer and the read branch must build the same CartIdAdapter chain.
        d_2.b(d_2.c(CartIdAdapter, false)).a(writer, customScalarAdapters, value.customerCart)
    }

    override fun b(reader: f_2, customScalarAdapters: p_2): GetCartIdQuery.Data {
        var customerCart: GetCartIdQuery.CustomerCart? = null
        while(true) {
            val _nameIndex = reader.D0(CustomerCartAdapter.responseNames)
            when(_nameIndex) {
                0 ->           customerCart = d_2.b(d_2.c(CartIdAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // customerCart itself may be null when the key is absent. Only its id, inside
        // CartIdAdapter, is required.
        return GetCartIdQuery.Data(
            customerCart = customerCart
        )
    }
}
