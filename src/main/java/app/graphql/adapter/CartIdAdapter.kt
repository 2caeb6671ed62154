package app.graphql.adapter

import app.graphql.GetCartIdQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object CartIdAdapter : b_2<GetCartIdQuery.CustomerCart> {
    val responseNames: List<String> = listOf(
        "id"
    )

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetCartIdQuery.CustomerCart
    ) {
        writer.O0("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
    }

    override fun b(reader: f_2, customScalarAdapters: p_2): GetCartIdQuery.CustomerCart {
        var id: String? = null
        while(true) {
        val _nameIndex = reader.D0(CartIdAdapter.responseNames)
        when(_nameIndex) {
          0 ->           id = d_2.a.b(reader, customScalarAdapters)
          else -> break
        }
        }
        // A cart without an id throws NullPointerException here instead of yielding a cart with no
        // id.
        return GetCartIdQuery.CustomerCart(
    id = id!!
    )
      }
}
