/*
 * Maps the customer object of the account-creation response to CreateAccountMutation.Customer and
 * back. fromJson collects each field into a nullable local while the reader yields listed names,
 * then checks the five required strings with !!. toJson writes all seven names in the list's
 * order, and hands stash_data to StashIdAdapter and addresses to AddressAdapter.
 */
package app.graphql.adapter

import app.graphql.CreateAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The customer returned by createCustomer. email, names, date of birth and mobile number are required.
 */
object CustomerInputAdapter : Adapter<CreateAccountMutation.Customer> {
    /**
     * Each name's position is its branch number in fromJson: for example, date_of_birth is 3 and
     * addresses is 6. Reordering this list means renumbering the branches too.
     */
    val RESPONSE_NAMES = listOf("email", "firstname", "lastname", "date_of_birth", "mobile_number", "stash_data", "addresses")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAccountMutation.Customer {
        var email: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var dateOfBirth: String? = null
        var mobileNumber: String? = null
        var stashData: CreateAccountMutation.StashData? = null
        var addresses: List<CreateAccountMutation.Address>? = null
        // The loop stops at the first selectName result that is not a listed index. A name that
        // appears twice keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> firstname = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> lastname = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> dateOfBirth = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> mobileNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                // stash_data may be a JSON null or may be absent, and either way stashData stays
                // null.
                5 -> stashData = StashIdAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // list() reads each array element through AddressAdapter, and nullable() applies
                // to the whole array only.
                6 -> addresses = AddressAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing email, firstname, lastname, date_of_birth or mobile_number throws a
        // NullPointerException here. For example, a customer object with only email and addresses
        // fails at firstname, because the arguments are checked in order.
        return CreateAccountMutation.Customer(
            email = email!!,
            firstname = firstname!!,
            lastname = lastname!!,
            dateOfBirth = dateOfBirth!!,
            mobileNumber = mobileNumber!!,
            stashData = stashData,
            addresses = addresses
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAccountMutation.Customer) {
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("firstname")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstname)
        writer.name("lastname")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
        writer.name("date_of_birth")
        StringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)
        writer.name("mobile_number")
        StringAdapter.toJson(writer, customScalarAdapters, value.mobileNumber)
        writer.name("stash_data")
        // A null stash_data or addresses is still written under its name, as a JSON null.
        StashIdAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.stashData)
        writer.name("addresses")
        AddressAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.addresses)
    }
}
