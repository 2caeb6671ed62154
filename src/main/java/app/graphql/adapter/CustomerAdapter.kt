package app.graphql.adapter

import app.graphql.GetCustomerQuery.Customer
import app.graphql.GetCustomerQuery.CustomerAddress
import app.graphql.GetCustomerQuery.StashApiToken
import app.graphql.GetCustomerQuery.StashData
import app.graphql.GetCustomerQuery.AttGender
import app.graphql.GetCustomerQuery.AttEthnicity
import app.graphql.GetCustomerQuery.Wishlist
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Each field's read chain and write chain mirror each other, so change both together.
 */
object CustomerAdapter : b_2<Customer> {

  /**
   * The index in this list is the case number in read; for example, 14 fills memberStoreId.
   * Inserting a name shifts every later case.
   */
  val FIELD_NAMES = listOf("created_at", "firstname", "middlename", "lastname",
      "email", "employee_sales_code", "stash_api_token", "gender", "addresses", "default_billing",
      "default_shipping", "date_of_birth", "mobile_number", "stash_data", "myzumiez_store_id",
      "att_gender", "att_gender_other", "att_ethnicity", "att_ethnicity_other",
      "att_has_app", "wishlists")

  /**
   * Every field starts null, and keys absent from the input stay null until the checks in the
   * constructor call below.
   */
  override fun b(reader: f_2, customScalarAdapters: p_2): Customer {
    var createdAt: String? = null
    var firstname: String? = null
    var middlename: String? = null
    var lastname: String? = null
    var email: String? = null
    var employeeSalesCode: String? = null
    var stashApiToken: StashApiToken? = null
    var gender: Int? = null
    var addresses: List<CustomerAddress?>? = null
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

    // Any case number outside 0 to 20 ends the loop, and a repeated key overwrites its earlier
    // value.
    while (true) {
      when (reader.D0(FIELD_NAMES)) {
        0 -> createdAt = d_2.a.b(reader, customScalarAdapters)
        1 -> firstname = d_2.a.b(reader, customScalarAdapters)
        2 -> middlename = d_2.g.b(reader, customScalarAdapters)
        3 -> lastname = d_2.a.b(reader, customScalarAdapters)
        4 -> email = d_2.a.b(reader, customScalarAdapters)
        5 -> employeeSalesCode = d_2.g.b(reader, customScalarAdapters)
        // This StashApiToken is GetCustomerQuery's own type, handled by StashTokenAdapter rather
        // than StashDataAdapter.
        6 -> stashApiToken = d_2.b(d_2.c(StashTokenAdapter, false)).b(reader, customScalarAdapters)
        7 -> gender = d_2.i.b(reader, customScalarAdapters)
        // The declared type List<CustomerAddress?>? lets both the list and its entries be null.
        8 -> addresses = d_2.b(d_2.a(d_2.b(d_2.c(CustomerAddressAdapter, false)))).b(reader, customScalarAdapters)
        9 -> defaultBilling = d_2.g.b(reader, customScalarAdapters)
        10 -> defaultShipping = d_2.g.b(reader, customScalarAdapters)
        11 -> dateOfBirth = d_2.a.b(reader, customScalarAdapters)
        12 -> mobileNumber = d_2.a.b(reader, customScalarAdapters)
        13 -> stashData = d_2.b(d_2.c(StashStatusAdapter, false)).b(reader, customScalarAdapters)
        14 -> memberStoreId = d_2.g.b(reader, customScalarAdapters)
        15 -> attGender = d_2.b(d_2.a(d_2.b(d_2.c(IdAdapter2, false)))).b(reader, customScalarAdapters)
        16 -> attGenderOther = d_2.g.b(reader, customScalarAdapters)
        17 -> attEthnicity = d_2.b(d_2.a(d_2.b(d_2.c(IdWrapperAdapter, false)))).b(reader, customScalarAdapters)
        18 -> attEthnicityOther = d_2.g.b(reader, customScalarAdapters)
        19 -> attHasApp = d_2.j.b(reader, customScalarAdapters)
        // Unlike the other lists, this chain has no outer d_2.b, and the result is forced non-null
        // below.
        20 -> wishlists = d_2.a(d_2.b(d_2.c(IdNameAdapter, false))).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // createdAt, firstname, lastname, email, dateOfBirth, mobileNumber and wishlists are required;
    // any one that is missing or null throws NullPointerException. The other fields may stay null.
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
        wishlists = wishlists!!
    )
  }

  /**
   * Writes all 21 keys in FIELD_NAMES order, including the optional ones.
   */
  override fun a(writer: g_2, customScalarAdapters: p_2, value: Customer) {
    writer.O0("created_at")
    d_2.a.a(writer, customScalarAdapters, value.createdAt)
    writer.O0("firstname")
    d_2.a.a(writer, customScalarAdapters, value.firstname)
    writer.O0("middlename")
    d_2.g.a(writer, customScalarAdapters, value.middlename)
    writer.O0("lastname")
    d_2.a.a(writer, customScalarAdapters, value.lastname)
    writer.O0("email")
    d_2.a.a(writer, customScalarAdapters, value.email)
    writer.O0("employee_sales_code")
    d_2.g.a(writer, customScalarAdapters, value.employeeSalesCode)
    writer.O0("stash_api_token")
    d_2.b(d_2.c(StashTokenAdapter, false)).a(writer, customScalarAdapters, value.stashApiToken)
    writer.O0("gender")
    d_2.i.a(writer, customScalarAdapters, value.gender)
    writer.O0("addresses")
    d_2.b(d_2.a(d_2.b(d_2.c(CustomerAddressAdapter, false)))).a(writer, customScalarAdapters, value.addresses)
    writer.O0("default_billing")
    d_2.g.a(writer, customScalarAdapters, value.defaultBilling)
    writer.O0("default_shipping")
    d_2.g.a(writer, customScalarAdapters, value.defaultShipping)
    writer.O0("date_of_birth")
    d_2.a.a(writer, customScalarAdapters, value.dateOfBirth)
    writer.O0("mobile_number")
    d_2.a.a(writer, customScalarAdapters, value.mobileNumber)
    writer.O0("stash_data")
    d_2.b(d_2.c(StashStatusAdapter, false)).a(writer, customScalarAdapters, value.stashData)
    // This key's name differs from the property it carries, memberStoreId.
    writer.O0("myzumiez_store_id")
    d_2.g.a(writer, customScalarAdapters, value.memberStoreId)
    writer.O0("att_gender")
    d_2.b(d_2.a(d_2.b(d_2.c(IdAdapter2, false)))).a(writer, customScalarAdapters, value.attGender)
    writer.O0("att_gender_other")
    d_2.g.a(writer, customScalarAdapters, value.attGenderOther)
    writer.O0("att_ethnicity")
    d_2.b(d_2.a(d_2.b(d_2.c(IdWrapperAdapter, false)))).a(writer, customScalarAdapters, value.attEthnicity)
    writer.O0("att_ethnicity_other")
    d_2.g.a(writer, customScalarAdapters, value.attEthnicityOther)
    writer.O0("att_has_app")
    d_2.j.a(writer, customScalarAdapters, value.attHasApp)
    writer.O0("wishlists")
    // Mirrors the read at case 20, also without the outer d_2.b.
    d_2.a(d_2.b(d_2.c(IdNameAdapter, false))).a(writer, customScalarAdapters, value.wishlists)
  }
}
