/*
 * Converts the create-customer result of the account-creation mutation. It pairs a customer
 * object, read by CustomerInputAdapter, with a login_token string. Both values are optional, so an
 * empty object yields CreateCustomer(null, null) and no missing key causes a failure.
 */
package app.graphql.adapter

import app.graphql.CreateAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object CustomerAdapter2 : Adapter<CreateAccountMutation.CreateCustomer> {
  public val RESPONSE_NAMES: List<String> = listOf("customer", "login_token")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateAccountMutation.CreateCustomer {
    var _customer: CreateAccountMutation.Customer? = null
    var _loginToken: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() sits outside obj(), so a JSON null customer comes through as null without
        // reaching CustomerInputAdapter.
        0 -> _customer = CustomerInputAdapter.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        1 -> _loginToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return CreateAccountMutation.CreateCustomer(
      customer = _customer,
      loginToken = _loginToken
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateAccountMutation.CreateCustomer
  ) {
    writer.name("customer")
    CustomerInputAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
        value.customer)
    writer.name("login_token")
    // A null token is written as JSON null, so both keys always appear in the output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.loginToken)
  }
}
