/*
 * Describes a GraphQL query, with no variables, for the customer's profile. The profile covers
 * names, contact data, addresses, the token and points data prefixed "stash", attribute
 * selections, wishlists and size preferences. The Apollo client sends the text or its hash id and
 * parses the response with CustomerResultAdapter into Data. Data holds one nullable Customer,
 * whose nested data classes mirror the selection sets in the document.
 */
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

class GetCustomerQuery : Query<GetCustomerQuery.Data> {
  // Hash that identifies the query document.
  override fun id(): String =
      "dd06db17dd60986c64034d0cdcb83905b245172ce9e75c20765c71b2e7393ece"

  // The query document.
  override fun document(): String =
      "query GetCustomer { customer { created_at firstname middlename lastname email employee_sales_code stash_api_token { stash_token stash_key user_id } gender addresses { id city country_code default_billing default_shipping default_home firstname lastname postcode region { region region_id region_code } street telephone } default_billing default_shipping date_of_birth mobile_number stash_data { stash_id stash_points stash_level } myzumiez_store_id att_gender { id } att_gender_other att_ethnicity { id } att_ethnicity_other att_has_app wishlists { id name } size_type size_top size_bottom size_shoe } }"

  override fun name(): String = "GetCustomer"

  // Adapter that reads the response into [Data].
  override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Reading the response is delegated to CustomerResultAdapter, wrapped as an object adapter
   * without buffering.
   */
  override fun adapter(): ObjectAdapter<Data> = CustomerResultAdapter.obj(false)

  // The query has no variables to write.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Unit

  /**
   * Every instance equals every other since there are no variables, and hashCode matches by
   * returning the class hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class ==
      GetCustomerQuery::class

  override fun hashCode(): Int = GetCustomerQuery::class.hashCode()

  data class Data(
    val customer: Customer?
  ) : Query.Data

  /**
   * Most property names are camel-case forms of the document's fields. The exception is
   * memberStoreId, which holds the store id field. wishlists is itself non-null, but its items,
   * like those of addresses, attGender and attEthnicity, may be null. The four size fields default
   * to null, so a Customer can be built without them.
   */
  data class Customer(
    val createdAt: String,
    val firstname: String,
    val middlename: String?,
    val lastname: String,
    val email: String,
    val employeeSalesCode: String?,
    val stashApiToken: StashApiToken?,
    val gender: Int?,
    val addresses: List<Address?>?,
    val defaultBilling: String?,
    val defaultShipping: String?,
    val dateOfBirth: String,
    val mobileNumber: String,
    val stashData: StashData?,
    val memberStoreId: String?,
    val attGender: List<AttGender?>?,
    val attGenderOther: String?,
    val attEthnicity: List<AttEthnicity?>?,
    val attEthnicityOther: String?,
    val attHasApp: Boolean?,
    val wishlists: List<Wishlist?>,
    val sizeType: Int? = null,
    val sizeTop: Int? = null,
    val sizeBottom: Int? = null,
    val sizeShoe: Int? = null
  )

  /**
   * Each of the three values may be missing on its own, so a caller must check all of them before
   * use.
   */
  data class StashApiToken(
    val stashToken: String?,
    val stashKey: String?,
    val userId: String?
  )

  /**
   * Every field is nullable. countryCode is typed as the checkout CountryCode rather than a raw
   * string. street is a list of lines, and any entry in it may be null.
   */
  data class Address(
    val id: Int?,
    val city: String?,
    val countryCode: CountryCode?,
    val defaultBilling: Boolean?,
    val defaultShipping: Boolean?,
    val defaultHome: Boolean?,
    val firstname: String?,
    val lastname: String?,
    val postcode: String?,
    val region: Region?,
    val street: List<String?>?,
    val telephone: String?
  )

  /**
   * Groups the region's name, numeric id and code, any of which may be absent.
   */
  data class Region(
    val region: String?,
    val regionId: Int?,
    val regionCode: String?
  )

  /**
   * Points and level arrive as strings, so numeric use needs parsing by the caller.
   */
  data class StashData(
    val stashId: String?,
    val stashPoints: String?,
    val stashLevel: String?
  )

  /**
   * Only the id of each gender option is selected in the document.
   */
  data class AttGender(
    val id: Int?
  )

  /**
   * Like AttGender, this wraps just the selected option id.
   */
  data class AttEthnicity(
    val id: Int?
  )

  /**
   * id is always present, while name may be null.
   */
  data class Wishlist(
    val id: String,
    val name: String?
  )
}
