package app.graphql.adapter

import app.graphql.CreateAccountMutation
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

public object CustomerAdapter2 : b_2<CreateAccountMutation.CreateCustomer> {
  public val RESPONSE_NAMES: List<String> = listOf("customer", "login_token")

  public override fun b(reader: f_2, customScalarAdapters: p_2):
      CreateAccountMutation.CreateCustomer {
    var _customer: CreateAccountMutation.Customer? = null
    var _loginToken: String? = null

    // A repeated key overwrites the earlier value.
    loop@ while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> _customer = d_2.b(d_2.c(CustomerInputAdapter, false)).b(reader,
            customScalarAdapters)
        1 -> _loginToken = d_2.g.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Both fields are optional. A response with neither yields a CreateCustomer holding two nulls
    // and does not throw.
    return CreateAccountMutation.CreateCustomer(
      customer = _customer,
      loginToken = _loginToken
    )
  }

  public override fun a(
    writer: g_2,
    customScalarAdapters: p_2,
    value: CreateAccountMutation.CreateCustomer
  ) {
    writer.O0("customer")
    // The same adapter and flag as the read branch keep written output readable by b.
    d_2.b(d_2.c(CustomerInputAdapter, false)).a(writer, customScalarAdapters,
        value.customer)
    writer.O0("login_token")
    d_2.g.a(writer, customScalarAdapters, value.loginToken)
  }
}
