package app.graphql.adapter2

import app.checkout.models.CustomerUpdateInput
import p3.C_2
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object CustomerUpdateAdapter : b_2<CustomerUpdateInput> {
    override fun b(reader: f_2, customScalarAdapters: p_2): CustomerUpdateInput {
        throw UnsupportedOperationException("Input type used in output position")
    }

    /**
     * Every key is optional. A field is written only when its value is a C_2.b_2, so the output
     * holds just those fields, in statement order.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: CustomerUpdateInput) {
        if (value.allow_remote_shopping_assistance is C_2.b_2) {
            writer.O0("allow_remote_shopping_assistance")
            d_2.d(d_2.j).a(writer, customScalarAdapters, value.allow_remote_shopping_assistance)
        }
        if (value.att_ethnicity is C_2.b_2) {
            writer.O0("att_ethnicity")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.att_ethnicity)
        }
        if (value.att_ethnicity_other is C_2.b_2) {
            writer.O0("att_ethnicity_other")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.att_ethnicity_other)
        }
        if (value.att_gender is C_2.b_2) {
            writer.O0("att_gender")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.att_gender)
        }
        if (value.att_gender_other is C_2.b_2) {
            writer.O0("att_gender_other")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.att_gender_other)
        }
        if (value.date_of_birth is C_2.b_2) {
            writer.O0("date_of_birth")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.date_of_birth)
        }
        // date_of_birth and dob are separate keys, and each is written on its own presence check.
        if (value.dob is C_2.b_2) {
            writer.O0("dob")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.dob)
        }
        if (value.employee_sales_code is C_2.b_2) {
            writer.O0("employee_sales_code")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.employee_sales_code)
        }
        // external_account, gender and att_has_app use d_2.i. allow_remote_shopping_assistance and
        // both is_subscribed fields use d_2.j. The rest use d_2.g.
        if (value.external_account is C_2.b_2) {
            writer.O0("external_account")
            d_2.d(d_2.i).a(writer, customScalarAdapters, value.external_account)
        }
        if (value.firstname is C_2.b_2) {
            writer.O0("firstname")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.firstname)
        }
        if (value.gender is C_2.b_2) {
            writer.O0("gender")
            d_2.d(d_2.i).a(writer, customScalarAdapters, value.gender)
        }
        if (value.is_subscribed is C_2.b_2) {
            writer.O0("is_subscribed")
            d_2.d(d_2.j).a(writer, customScalarAdapters, value.is_subscribed)
        }
        if (value.is_subscribed_for_catalog is C_2.b_2) {
            writer.O0("is_subscribed_for_catalog")
            d_2.d(d_2.j).a(writer, customScalarAdapters, value.is_subscribed_for_catalog)
        }
        if (value.lastname is C_2.b_2) {
            writer.O0("lastname")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.lastname)
        }
        if (value.middlename is C_2.b_2) {
            writer.O0("middlename")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.middlename)
        }
        if (value.mobile_number is C_2.b_2) {
            writer.O0("mobile_number")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.mobile_number)
        }
        if (value.member_store_id is C_2.b_2) {
            // The wire key differs from the property name member_store_id. Renaming either side
            // changes what is sent.
            writer.O0("myzumiez_store_id")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.member_store_id)
        }
        if (value.prefix is C_2.b_2) {
            writer.O0("prefix")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.prefix)
        }
        if (value.suffix is C_2.b_2) {
            writer.O0("suffix")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.suffix)
        }
        if (value.taxvat is C_2.b_2) {
            writer.O0("taxvat")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.taxvat)
        }

        // att_has_app is written last and only when it is a C_2.b_2, unlike CustomerCreateAdapter,
        // which always writes it.
        if (value.att_has_app is C_2.b_2) {
            writer.O0("att_has_app")
            d_2.d(d_2.i).a(writer, customScalarAdapters, value.att_has_app)
        }
    }

}
