package app.graphql.adapter

import app.graphql.GetCustomerQuery.Customer
import app.graphql.GetCustomerQuery.CustomerData
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Top-level holder for GetCustomerQuery's customer. The body goes to CustomerAdapter, whose
 * required fields can throw while reading here.
 */
object CustomerResultAdapter : b_2<CustomerData> {

  val FIELD_NAMES: List<String> = listOf("customer")

  override fun b(reader: f_2, customScalarAdapters: p_2): CustomerData {
    var customer: Customer? = null

    while (true) {
      when (reader.D0(FIELD_NAMES)) {
        0 -> customer = d_2.b(d_2.c(CustomerAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return CustomerData(
        customer = customer
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2, value: CustomerData) {
    writer.O0("customer")
    d_2.b(d_2.c(CustomerAdapter, false)).a(writer, customScalarAdapters, value.customer)
  }
}
