package app.graphql

import app.checkout.models.CountryCode
import app.graphql.adapter.CustomerResultAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * Takes no variables and reads the customer with addresses, tokens, stash data and wishlists in
 * one request.
 */
class GetCustomerQuery : Query<GetCustomerQuery.Data> {
  // Hash that identifies the query document.
  override fun id(): String =
      "dd06db17dd60986c64034d0cdcb83905b245172ce9e75c20765c71b2e7393ece"

  // The query document.
  override fun document(): String =
      "query GetCustomer { customer { created_at firstname middlename lastname email employee_sales_code stash_api_token { stash_token stash_key user_id } gender addresses { id city country_code default_billing default_shipping default_home firstname lastname postcode region { region region_id region_code } street telephone } default_billing default_shipping date_of_birth mobile_number stash_data { stash_id stash_points stash_level } myzumiez_store_id att_gender { id } att_gender_other att_ethnicity { id } att_ethnicity_other att_has_app wishlists { id name } } }"

  override fun name(): String = "GetCustomer"

  // Adapter that reads the response into [Data].
  override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun adapter(): ObjectAdapter<Data> = CustomerResultAdapter.obj(false)

  // The query has no variables to write.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Unit

  /**
   * Instances hold no state, so any two are equal. The exact-class check means a subclass instance
   * never equals this one.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class ==
      GetCustomerQuery::class

  /**
   * Gives every instance the same value, as equals requires.
   */
  override fun hashCode(): Int = GetCustomerQuery::class.hashCode()

  /**
   * customer is null when the response carries none.
   */
  data class Data(
    val customer: Customer?
  ) : Query.Data

  /**
   * created_at, firstname, lastname, email, date_of_birth, mobile_number and wishlists are
   * non-null, so a Customer cannot be built without them. The other fields may be null.
   */
  data class Customer(
    val created_at: String,
    val firstname: String,
    val middlename: String?,
    val lastname: String,
    val email: String,
    val employee_sales_code: String?,
    val stash_api_token: Stash_api_token?,
    val gender: Int?,
    val addresses: List<Address>?,
    val default_billing: String?,
    val default_shipping: String?,
    val date_of_birth: String,
    val mobile_number: String,
    val stash_data: Stash_data?,
    val member_store_id: String?,
    val att_gender: List<Att_gender>?,
    val att_gender_other: String?,
    val att_ethnicity: List<Att_ethnicity>?,
    val att_ethnicity_other: String?,
    val att_has_app: Boolean?,
    val wishlists: ArrayList<Wishlist>
  )

  data class Stash_api_token(
    val stash_token: String?,
    val stash_key: String?,
    val user_id: String?
  )

  /**
   * Every field is nullable, so a partly filled address still builds.
   */
  data class Address(
    val id: Int?,
    val city: String?,
    val country_code: CountryCode?,
    val default_billing: Boolean?,
    val default_shipping: Boolean?,
    val default_home: Boolean?,
    val firstname: String?,
    val lastname: String?,
    val postcode: String?,
    val region: Region?,
    val street: List<String>?,
    val telephone: String?
  )

  data class Region(
    val region: String?,
    val region_id: Int?,
    val region_code: String?
  )

  data class Stash_data(
    val stash_id: String?,
    val stash_points: String?,
    val stash_level: String?
  )

  data class Att_gender(
    val id: Int?
  )

  data class Att_ethnicity(
    val id: Int?
  )

  data class Wishlist(
    val id: String,
    val name: String?
  )
}
