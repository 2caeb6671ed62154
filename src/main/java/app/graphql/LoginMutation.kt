package app.graphql

import app.graphql.adapter.GenerateCustomerTokenAdapter
import p3.A_2
import p3.d_2
import p3.p_2
import p3.x_2
import p3.z_2
import s3.g_2

data class LoginMutation(
    val email: String,
    val password: String
) : x_2<LoginMutation.Data> {
  // Operation id
  override fun b(): String = OPERATION_ID

  // Operation document
  override fun c(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the operation variables
  override fun d(writer: g_2, customScalarAdapters: p_2) {
    // Keys must match $email and $password in OPERATION_DOCUMENT; both are String! there, matching
    // the non-null Kotlin types.
    writer.O0("email")
    d_2.a.a(writer, customScalarAdapters, email)
    writer.O0("password")
    d_2.a.a(writer, customScalarAdapters, password)
  }

  // Response adapter
  override fun a(): z_2<Data> = d_2.c(GenerateCustomerTokenAdapter, false)

  /**
   * Every level of the result is nullable, so callers must handle null at each step before reading
   * token or stash_key.
   */
  data class Data(
    public val generateCustomerToken: GenerateCustomerToken?
  ) : A_2.a_2

  data class GenerateCustomerToken(
    public val token: String?,
    public val stash_data: Stash_data?
  )

  data class Stash_data(
    public val stash_token: String?,
    public val stash_key: String?,
    public val user_id: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "bd5245e1b541a2f509c4b2b4340ebb23c83b53547ecad9728ccf24769900f304"

    /**
     * Changing the selected fields here requires matching changes to GenerateCustomerToken and
     * Stash_data.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation Login(\$email: String!, \$password: String!) { generateCustomerToken(email: \$email, password: \$password) { token stash_data { stash_token stash_key user_id } } }"

    const val OPERATION_NAME: String = "Login"
  }
}
