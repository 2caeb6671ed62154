package app.graphql.adapter

import app.graphql.StashDataQuery.StashCustomer
import app.graphql.StashDataQuery.StashDataResponse
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Wraps the response's customer object and hands its body to StashInputAdapter for both reading
 * and writing.
 */
object StashCustomerAdapter : b_2<StashDataResponse> {

  val FIELD_NAMES: List<String> = listOf("customer")

  override fun b(reader: f_2, customScalarAdapters: p_2): StashDataResponse {
    var customer: StashCustomer? = null

    while (true) {
      when (reader.D0(FIELD_NAMES)) {
        0 -> customer = d_2.b(d_2.c(StashInputAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // With no customer key, the response is built with customer null.
    return StashDataResponse(
        customer = customer
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2, value: StashDataResponse) {
    writer.O0("customer")
    d_2.b(d_2.c(StashInputAdapter, false)).a(writer, customScalarAdapters, value.customer)
  }
}
