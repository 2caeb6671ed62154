/*
 * Defines the Login mutation: an email and password become GraphQL variables, and the reply is
 * parsed into an optional customer token with optional stash data. serializeVariables writes both
 * strings through StringAdapter and adapter() parses the result. id(), document() and name()
 * return companion constants that every instance shares.
 */
package app.graphql

import app.graphql.adapter.GenerateCustomerTokenAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class LoginMutation(
    val email: String,
    val password: String
) : Mutation<LoginMutation.Data> {
  // Operation id
  override fun id(): String = OPERATION_ID

  // Operation document
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the operation variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Names and values are written in pairs, name first. The keys match $email and $password in
    // OPERATION_DOCUMENT, and both are declared String! there, so the Kotlin parameters are
    // non-null too.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, email)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, password)
  }

  // Response adapter
  override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun adapter(): ObjectAdapter<Data> = GenerateCustomerTokenAdapter.obj(false)

  /**
   * Every level is nullable, so a caller reading the token has to handle a missing
   * generateCustomerToken, token or stashData separately.
   */
  data class Data(
    public val generateCustomerToken: GenerateCustomerToken?
  ) : Mutation.Data

  data class GenerateCustomerToken(
    public val token: String?,
    public val stashData: StashData?
  )

  data class StashData(
    public val stashToken: String?,
    public val stashKey: String?,
    public val userId: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "bd5245e1b541a2f509c4b2b4340ebb23c83b53547ecad9728ccf24769900f304"

    /**
     * Changing the selected fields here requires matching changes to GenerateCustomerToken and
     * StashData.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation Login(\$email: String!, \$password: String!) { generateCustomerToken(email: \$email, password: \$password) { token stash_data { stash_token stash_key user_id } } }"

    const val OPERATION_NAME: String = "Login"
  }
}
