/*
 * Decodes and encodes the customer record of the customer query: names, contact details, birth
 * date, addresses, stored token and status objects, attribute lists, wishlists and size
 * preferences. fromJson fills 25 local variables from whatever keys arrive, in any order. It hands
 * nested objects and lists to StashTokenAdapter, CustomerAddressAdapter, StashStatusAdapter,
 * IdAdapter2, IdWrapperAdapter and IdNameAdapter, then builds Customer once the object ends. Seven
 * fields are required and forced with !!, and the rest stay null when absent. toJson writes every
 * key back, so decoding and then re-encoding gives all 25 keys even when the input held fewer.
 */
package app.graphql.adapter

import app.graphql.GetCustomerQuery.Customer
import app.graphql.GetCustomerQuery.Address
import app.graphql.GetCustomerQuery.StashApiToken
import app.graphql.GetCustomerQuery.StashData
import app.graphql.GetCustomerQuery.AttGender
import app.graphql.GetCustomerQuery.AttEthnicity
import app.graphql.GetCustomerQuery.Wishlist
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CustomerAdapter : Adapter<Customer> {

  /**
   * Positions in this list are the case numbers in fromJson. Index 14 is stored in memberStoreId,
   * so for that field the JSON key and the Kotlin name differ. Adding a key means appending it
   * here, adding a matching case and constructor argument, and writing it in toJson.
   */
  val FIELD_NAMES = listOf("created_at", "firstname", "middlename", "lastname",
      "email", "employee_sales_code", "stash_api_token", "gender", "addresses", "default_billing",
      "default_shipping", "date_of_birth", "mobile_number", "stash_data", "myzumiez_store_id",
      "att_gender", "att_gender_other", "att_ethnicity", "att_ethnicity_other",
      "att_has_app", "wishlists", "size_type", "size_top", "size_bottom", "size_shoe")

  /**
   * Expects the reader to be inside the customer object already; the obj(false) wrapper in
   * CustomerResultAdapter opens and closes it. Each variable starts as null, so a key that never
   * arrives can be told apart from one that was read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Customer {
    var createdAt: String? = null
    var firstname: String? = null
    var middlename: String? = null
    var lastname: String? = null
    var email: String? = null
    var employeeSalesCode: String? = null
    var stashApiToken: StashApiToken? = null
    var gender: Int? = null
    var addresses: List<Address?>? = null
    var defaultBilling: String? = null
    var defaultShipping: String? = null
    var dateOfBirth: String? = null
    var mobileNumber: String? = null
    var stashData: StashData? = null
    var memberStoreId: String? = null
    var attGender: List<AttGender?>? = null
    var attGenderOther: String? = null
    var attEthnicity: List<AttEthnicity?>? = null
    var attEthnicityOther: String? = null
    var attHasApp: Boolean? = null
    var wishlists: List<Wishlist?>? = null
    var sizeType: Int? = null
    var sizeTop: Int? = null
    var sizeBottom: Int? = null
    var sizeShoe: Int? = null

    // Any case number outside 0 to 24 ends the loop, and a repeated key overwrites its earlier
    // value.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The keys read with the non-null StringAdapter are created_at, firstname, lastname,
        // email, date_of_birth and mobile_number. These are the same values that are later forced
        // with !!.
        0 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> firstname = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> middlename = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> lastname = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> employeeSalesCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The token and status objects are both optional. nullable() returns null for a JSON null
        // before obj(false) tries to open an object.
        6 -> stashApiToken = StashTokenAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        7 -> gender = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // The declared type List<Address?>? lets both the list and its entries be null.
        8 -> addresses = CustomerAddressAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        9 -> defaultBilling = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        10 -> defaultShipping = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> dateOfBirth = StringAdapter.fromJson(reader, customScalarAdapters)
        12 -> mobileNumber = StringAdapter.fromJson(reader, customScalarAdapters)
        13 -> stashData = StashStatusAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        14 -> memberStoreId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // att_gender and att_ethnicity have the same list shape but use different element
        // adapters, IdAdapter2 and IdWrapperAdapter, because Customer holds the distinct types
        // AttGender and AttEthnicity.
        15 -> attGender = IdAdapter2.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        16 -> attGenderOther = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        17 -> attEthnicity = IdWrapperAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        18 -> attEthnicityOther = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        19 -> attHasApp = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // Unlike the other lists, this chain has no outer IntAdapter, and the result is forced non-null
        // below.
        20 -> wishlists = IdNameAdapter.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
        21 -> sizeType = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        22 -> sizeTop = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        23 -> sizeBottom = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        24 -> sizeShoe = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Construction fails with NullPointerException at the first required key that is absent. For
    // example, a response that lacks mobile_number fails at mobileNumber!!, even though every
    // other value was read. An empty wishlists array passes and gives an empty list, while an
    // absent wishlists key fails.
    return Customer(
        createdAt = createdAt!!,
        firstname = firstname!!,
        middlename = middlename,
        lastname = lastname!!,
        email = email!!,
        employeeSalesCode = employeeSalesCode,
        stashApiToken = stashApiToken,
        gender = gender,
        addresses = addresses,
        defaultBilling = defaultBilling,
        defaultShipping = defaultShipping,
        dateOfBirth = dateOfBirth!!,
        mobileNumber = mobileNumber!!,
        stashData = stashData,
        memberStoreId = memberStoreId,
        attGender = attGender,
        attGenderOther = attGenderOther,
        attEthnicity = attEthnicity,
        attEthnicityOther = attEthnicityOther,
        attHasApp = attHasApp,
        wishlists = wishlists!!,
        sizeType = sizeType,
        sizeTop = sizeTop,
        sizeBottom = sizeBottom,
        sizeShoe = sizeShoe
    )
  }

  /**
   * Writes all 25 keys in FIELD_NAMES order, including the optional ones.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Customer) {
    // There is no beginObject here: the enclosing obj(false) wrapper writes the braces around
    // these pairs.
    writer.name("created_at")
    StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("firstname")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstname)
    writer.name("middlename")
    // Optional values that are null are still written, as a JSON null, so the key is never left
    // out.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.middlename)
    writer.name("lastname")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("employee_sales_code")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.employeeSalesCode)
    writer.name("stash_api_token")
    StashTokenAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.stashApiToken)
    writer.name("gender")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.gender)
    writer.name("addresses")
    // Must stay the same chain as the read at case 8, or a written document would not read back
    // into the same shape.
    CustomerAddressAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.addresses)
    writer.name("default_billing")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultBilling)
    writer.name("default_shipping")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultShipping)
    writer.name("date_of_birth")
    StringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)
    writer.name("mobile_number")
    StringAdapter.toJson(writer, customScalarAdapters, value.mobileNumber)
    writer.name("stash_data")
    StashStatusAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.stashData)
    // The value comes from memberStoreId but goes out under this key. Renaming only one side
    // breaks the round trip with fromJson.
    writer.name("myzumiez_store_id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.memberStoreId)
    writer.name("att_gender")
    IdAdapter2.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.attGender)
    writer.name("att_gender_other")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.attGenderOther)
    writer.name("att_ethnicity")
    IdWrapperAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.attEthnicity)
    writer.name("att_ethnicity_other")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.attEthnicityOther)
    writer.name("att_has_app")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.attHasApp)
    writer.name("wishlists")
    // Mirrors the read at case 20, also without the outer IntAdapter.
    IdNameAdapter.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.wishlists)
    writer.name("size_type")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.sizeType)
    writer.name("size_top")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.sizeTop)
    writer.name("size_bottom")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.sizeBottom)
    writer.name("size_shoe")
    // This is the last key written; the enclosing wrapper closes the object after this method
    // returns.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.sizeShoe)
  }
}
