package app.graphql.adapter

import app.graphql.UpdateCustomerMutation
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * The customer object returned by UpdateCustomerMutation.
 */
object CustomerAttributesAdapter : b_2<UpdateCustomerMutation.Customer> {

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

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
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
            when (reader.D0(CUSTOMER_FIELDS)) {
                // Property names don't always match the keys. "firstname" is read into firstName
                // but written from value.firstname, and the store id key is read into storeId.
                0 -> firstName = d_2.a.b(reader, customScalarAdapters)
                1 -> lastName = d_2.a.b(reader, customScalarAdapters)
                2 -> mobileNumber = d_2.a.b(reader, customScalarAdapters)
                3 -> dateOfBirth = d_2.a.b(reader, customScalarAdapters)
                4 -> storeId = d_2.g.b(reader, customScalarAdapters)
                5 -> employeeSalesCode = d_2.g.b(reader, customScalarAdapters)
                // att_ethnicity elements go through CustomerIdAdapter and att_gender elements
                // through CustomerIdAdapter2. The two adapters are not interchangeable, since they
                // build different element types.
                6 -> attEthnicity = d_2.b(
                    d_2.a(
                        d_2.b(
                            d_2.c(
                                CustomerIdAdapter,
                                false
                            )
                        )
                    )
                ).b(reader, customScalarAdapters)

                7 -> attEthnicityOther = d_2.g.b(reader, customScalarAdapters)
                8 -> attGender = d_2.b(
                    d_2.a(
                        d_2.b(
                            d_2.c(
                                CustomerIdAdapter2,
                                false
                            )
                        )
                    )
                ).b(reader, customScalarAdapters)

                9 -> attGenderOther = d_2.g.b(reader, customScalarAdapters)
                10 -> attHasApp = d_2.j.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // firstname, lastname, mobile_number and date_of_birth are required; a missing one throws
        // NullPointerException after the whole object is read. The remaining seven fields may be
        // absent.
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
     * Writes keys in CUSTOMER_FIELDS order, each with the same adapter and wrapping its reader
     * branch uses.
     */
    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: UpdateCustomerMutation.Customer
    ) {
        writer.O0("firstname")
        d_2.a.a(writer, customScalarAdapters, value.firstname)

        writer.O0("lastname")
        d_2.a.a(writer, customScalarAdapters, value.lastname)

        writer.O0("mobile_number")
        d_2.a.a(writer, customScalarAdapters, value.mobileNumber)

        writer.O0("date_of_birth")
        d_2.a.a(writer, customScalarAdapters, value.dateOfBirth)

        writer.O0("myzumiez_store_id")
        d_2.g.a(writer, customScalarAdapters, value.storeId)

        writer.O0("employee_sales_code")
        d_2.g.a(writer, customScalarAdapters, value.employeeSalesCode)

        writer.O0("att_ethnicity")
        d_2.b(
            d_2.a(
                d_2.b(
                    d_2.c(
                        CustomerIdAdapter,
                        false
                    )
                )
            )
        ).a(writer, customScalarAdapters, value.attEthnicity)

        writer.O0("att_ethnicity_other")
        d_2.g.a(writer, customScalarAdapters, value.attEthnicityOther)

        writer.O0("att_gender")
        d_2.b(
            d_2.a(
                d_2.b(
                    d_2.c(
                        CustomerIdAdapter2,
                        false
                    )
                )
            )
        ).a(writer, customScalarAdapters, value.attGender)

        writer.O0("att_gender_other")
        d_2.g.a(writer, customScalarAdapters, value.attGenderOther)

        writer.O0("att_has_app")
        d_2.j.a(writer, customScalarAdapters, value.attHasApp)
    }
}
