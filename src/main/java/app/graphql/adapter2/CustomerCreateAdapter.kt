package app.graphql.adapter2

import app.checkout.models.CustomerInput
import p3.C_2
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object CustomerCreateAdapter : b_2<CustomerInput> {
    override fun b(reader: f_2, customScalarAdapters: p_2): CustomerInput {
        throw UnsupportedOperationException("Input type used in output position")
    }

    /**
     * Keys from firstname to country, plus region, date_of_birth and att_has_app, are always
     * written. The others are written only when they are a C_2.b_2.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: CustomerInput) {
        writer.O0("firstname")
        d_2.a.a(writer, customScalarAdapters, value.firstname)
        writer.O0("lastname")
        d_2.a.a(writer, customScalarAdapters, value.lastname)
        writer.O0("email")
        d_2.a.a(writer, customScalarAdapters, value.email)
        writer.O0("password")
        d_2.a.a(writer, customScalarAdapters, value.password)
        writer.O0("mobile_number")
        d_2.a.a(writer, customScalarAdapters, value.mobile_number)
        writer.O0("zipcode")
        d_2.a.a(writer, customScalarAdapters, value.zipcode)
        writer.O0("country")
        d_2.a.a(writer, customScalarAdapters, value.country)
        if (value.city is C_2.b_2) {
            writer.O0("city")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.city)
        }
        if (value.street is C_2.b_2) {
            writer.O0("street")
            // street shares its adapter chain with AddressAdapter.
            d_2.d(d_2.b(d_2.a(d_2.g))).a(writer, customScalarAdapters, value.street)
        }
        // Unlike AddressAdapter, region has no presence check here, so the key is always emitted
        // even though it goes through d_2.d.
        writer.O0("region")
        d_2.d(d_2.b(d_2.c(RegionAdapter, false))).a(writer, customScalarAdapters, value.region)
        writer.O0("date_of_birth")
        d_2.a.a(writer, customScalarAdapters, value.date_of_birth)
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
        // att_has_app is likewise always written here, while CustomerUpdateAdapter writes it only
        // when it is a C_2.b_2.
        writer.O0("att_has_app")
        d_2.d(d_2.i).a(writer, customScalarAdapters, value.att_has_app)
    }

}
