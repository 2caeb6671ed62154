package app.graphql.adapter2

import app.checkout.models.CustomerAddressInput
import p3.C_2
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object AddressAdapter : b_2<CustomerAddressInput> {
    override fun b(reader: f_2, customScalarAdapters: p_2): CustomerAddressInput {
        throw UnsupportedOperationException("Input type used in output position")
    }

    /**
     * Every field is optional. Its key is written only when the value is a C_2.b_2, and is
     * otherwise omitted. Keys appear in statement order.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: CustomerAddressInput) {
        if (value.city is C_2.b_2) {
            writer.O0("city")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.city)
        }
        if (value.country_code is C_2.b_2) {
            writer.O0("country_code")
            // country_code goes through CountryCodeAdapter, which writes the enum's rawValue.
            d_2.d(d_2.b(CountryCodeAdapter)).a(writer, customScalarAdapters, value.country_code)
        }
        if (value.default_billing is C_2.b_2) {
            writer.O0("default_billing")
            d_2.d(d_2.j).a(writer, customScalarAdapters, value.default_billing)
        }
        if (value.default_shipping is C_2.b_2) {
            writer.O0("default_shipping")
            d_2.d(d_2.j).a(writer, customScalarAdapters, value.default_shipping)
        }
        if (value.default_home is C_2.b_2) {
            writer.O0("default_home")
            d_2.d(d_2.j).a(writer, customScalarAdapters, value.default_home)
        }
        if (value.firstname is C_2.b_2) {
            writer.O0("firstname")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.firstname)
        }
        if (value.lastname is C_2.b_2) {
            writer.O0("lastname")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.lastname)
        }
        if (value.postcode is C_2.b_2) {
            writer.O0("postcode")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.postcode)
        }
        if (value.region is C_2.b_2) {
            writer.O0("region")
            // region is written with RegionAdapter, which always emits region, region_code and
            // region_id.
            d_2.d(d_2.b(d_2.c(RegionAdapter, false))).a(writer, customScalarAdapters, value.region)
        }
        if (value.street is C_2.b_2) {
            writer.O0("street")
            // street uses the same adapter chain as street in CustomerCreateAdapter, so changes to
            // one should match the other.
            d_2.d(d_2.b(d_2.a(d_2.g))).a(writer, customScalarAdapters, value.street)
        }
        if (value.telephone is C_2.b_2) {
            writer.O0("telephone")
            d_2.d(d_2.g).a(writer, customScalarAdapters, value.telephone)
        }
    }

}
