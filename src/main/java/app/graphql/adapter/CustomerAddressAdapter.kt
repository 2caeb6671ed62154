package app.graphql.adapter

import app.checkout.models.CountryCode
import app.graphql.GetCustomerQuery.Address
import app.graphql.GetCustomerQuery.Region
import app.graphql.adapter2.CountryCodeAdapter
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object CustomerAddressAdapter : b_2<Address> {
    /**
     * Twelve names; their positions 0 to 11 are the branch numbers in b, so add a name only
     * together with its branch.
     */
    val RESPONSE_NAMES = listOf(
        "id", "city", "country_code", "default_billing", "default_shipping", "default_home",
        "firstname", "lastname", "postcode", "region", "street", "telephone")

    override fun b(reader: f_2, customScalarAdapters: p_2): Address {
        var id: Int? = null
        var city: String? = null
        var countryCode: CountryCode? = null
        var defaultBilling: Boolean? = null
        var defaultShipping: Boolean? = null
        var defaultHome: Boolean? = null
        var firstname: String? = null
        var lastname: String? = null
        var postcode: String? = null
        var region: Region? = null
        // street is nullable at two levels: the whole list, and each line inside it.
        var street: List<String?>? = null
        var telephone: String? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> id = d_2.i.b(reader, customScalarAdapters)
                1 -> city = d_2.g.b(reader, customScalarAdapters)
                // country_code goes through CountryCodeAdapter to become a CountryCode; the writer
                // uses the same adapter.
                2 -> countryCode = d_2.b(CountryCodeAdapter).b(reader, customScalarAdapters)
                3 -> defaultBilling = d_2.j.b(reader, customScalarAdapters)
                4 -> defaultShipping = d_2.j.b(reader, customScalarAdapters)
                5 -> defaultHome = d_2.j.b(reader, customScalarAdapters)
                6 -> firstname = d_2.g.b(reader, customScalarAdapters)
                7 -> lastname = d_2.g.b(reader, customScalarAdapters)
                8 -> postcode = d_2.g.b(reader, customScalarAdapters)
                // Uses RegionAdapter2, not RegionAdapter: this is GetCustomerQuery.Region, a
                // different type from AvailableRegion.
                9 -> region = d_2.b(d_2.c(RegionAdapter2, false)).b(reader, customScalarAdapters)
                10 -> street = d_2.b(d_2.a(d_2.g)).b(reader, customScalarAdapters)
                11 -> telephone = d_2.g.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required: any key may be absent and its property is left null, including id.
        return Address(
            id = id,
            city = city,
            countryCode = countryCode,
            defaultBilling = defaultBilling,
            defaultShipping = defaultShipping,
            defaultHome = defaultHome,
            firstname = firstname,
            lastname = lastname,
            postcode = postcode,
            region = region,
            street = street,
            telephone = telephone
        )
    }

    /**
     * Writes every key in RESPONSE_NAMES order with no null checks; each null value is passed to
     * its adapter as is.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: Address) {
        writer.O0("id")
        d_2.i.a(writer, customScalarAdapters, value.id)
        writer.O0("city")
        d_2.g.a(writer, customScalarAdapters, value.city)
        writer.O0("country_code")
        d_2.b(CountryCodeAdapter).a(writer, customScalarAdapters, value.countryCode)
        writer.O0("default_billing")
        d_2.j.a(writer, customScalarAdapters, value.defaultBilling)
        writer.O0("default_shipping")
        d_2.j.a(writer, customScalarAdapters, value.defaultShipping)
        writer.O0("default_home")
        d_2.j.a(writer, customScalarAdapters, value.defaultHome)
        writer.O0("firstname")
        d_2.g.a(writer, customScalarAdapters, value.firstname)
        writer.O0("lastname")
        d_2.g.a(writer, customScalarAdapters, value.lastname)
        writer.O0("postcode")
        d_2.g.a(writer, customScalarAdapters, value.postcode)
        writer.O0("region")
        d_2.b(d_2.c(RegionAdapter2, false)).a(writer, customScalarAdapters, value.region)
        writer.O0("street")
        d_2.b(d_2.a(d_2.g)).a(writer, customScalarAdapters, value.street)
        writer.O0("telephone")
        d_2.g.a(writer, customScalarAdapters, value.telephone)
    }
}
