package app.graphql.adapter

import app.graphql.AccountCreatedMutation
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * accountCreated may be absent and is then null in Data. When present, every field inside it is
 * required by AccountCreatedEventAdapter.
 */
object AccountCreatedAdapter : b_2<app.graphql.AccountCreatedMutation.Data> {

  val RESPONSE_NAMES = listOf("accountCreated")

  override fun b(reader: f_2, customScalarAdapters: p_2): app.graphql.AccountCreatedMutation.Data {
    var accountCreated: AccountCreatedMutation.AccountCreated? = null
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> accountCreated = d_2.b(d_2.c(AccountCreatedEventAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return AccountCreatedMutation.Data(
        accountCreated = accountCreated,
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2, value: AccountCreatedMutation.Data) {
    writer.O0("accountCreated")
    d_2.b(d_2.c(AccountCreatedEventAdapter, false)).a(writer, customScalarAdapters, value.accountCreated)
  }
}
