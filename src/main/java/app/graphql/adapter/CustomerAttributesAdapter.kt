/*
 * Converts the customer object returned by UpdateCustomerMutation between JSON and
 * UpdateCustomerMutation.Customer. fromJson matches each incoming key against CUSTOMER_FIELDS and
 * stores its value in a local variable, then builds the Customer from those variables. toJson
 * writes all eleven keys back in list order. The ethnicity and gender entries are lists of small
 * objects, handled by CustomerIdAdapter and CustomerIdAdapter2.
 */
package app.graphql.adapter

import app.graphql.UpdateCustomerMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CustomerAttributesAdapter : Adapter<UpdateCustomerMutation.Customer> {

    // Response keys; the reader returns the index of the key it matched
    val CUSTOMER_FIELDS = listOf(
        "firstname",
        "lastname",
        "mobile_number",
        "date_of_birth",
        "myzumiez_store_id",
        "employee_sales_code",
        "att_ethnicity",
        "att_ethnicity_other",
        "att_gender",
        "att_gender_other",
        "att_has_app"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateCustomerMutation.Customer {
        var firstName: String? = null
        var lastName: String? = null
        var mobileNumber: String? = null
        var dateOfBirth: String? = null
        var storeId: String? = null
        var employeeSalesCode: String? = null
        var attEthnicity: List<UpdateCustomerMutation.AttEthnicity?>? = null
        var attEthnicityOther: String? = null
        var attGender: List<UpdateCustomerMutation.AttGender?>? = null
        var attGenderOther: String? = null
        var attHasApp: Boolean? = null

        while (true) {
            // Branch numbers are positions in CUSTOMER_FIELDS, so inserting a key into the list
            // shifts every later index. For example, a key added before att_gender would make
            // att_gender arrive as 9, where it would be read as a plain string unless every later
            // branch is renumbered.
            when (reader.selectName(CUSTOMER_FIELDS)) {
                // The first four keys use StringAdapter rather than its nullable variant, matching
                // the non-null constructor parameters filled at the end.
                0 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> mobileNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> dateOfBirth = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> storeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> employeeSalesCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Each entry goes through CustomerIdAdapter into an AttEthnicity. As with
                // att_gender, both the array and any of its entries may be JSON null.
                6 -> attEthnicity = CustomerIdAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)

                7 -> attEthnicityOther = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> attGender = CustomerIdAdapter2.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)

                9 -> attGenderOther = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> attHasApp = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // firstname, lastname, mobile_number and date_of_birth are required. If any of them was
        // not in the response, its variable is still null and the !! throws NullPointerException,
        // so no partial Customer is returned. The other seven keys may be missing and stay null.
        return UpdateCustomerMutation.Customer(
            firstName!!,
            lastName!!,
            mobileNumber!!,
            dateOfBirth!!,
            storeId,
            employeeSalesCode,
            attEthnicity,
            attEthnicityOther,
            attGender,
            attGenderOther,
            attHasApp
        )
    }

    /**
     * Writes only name/value pairs, in a fixed order, without the surrounding braces, so it must
     * be called between the caller's beginObject and endObject. Every key is written, even when
     * its value is null.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateCustomerMutation.Customer
    ) {
        writer.name("firstname")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstname)

        writer.name("lastname")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastname)

        writer.name("mobile_number")
        StringAdapter.toJson(writer, customScalarAdapters, value.mobileNumber)

        writer.name("date_of_birth")
        StringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)

        writer.name("myzumiez_store_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeId)

        writer.name("employee_sales_code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.employeeSalesCode)

        writer.name("att_ethnicity")
        CustomerIdAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.attEthnicity)

        writer.name("att_ethnicity_other")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.attEthnicityOther)

        writer.name("att_gender")
        CustomerIdAdapter2.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.attGender)

        writer.name("att_gender_other")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.attGenderOther)

        writer.name("att_has_app")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.attHasApp)
    }
}
