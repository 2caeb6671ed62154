/*
 * Converts a customer address between JSON and Address across twelve fields. Scalars use nullable
 * built-in adapters, country_code uses CountryCodeAdapter, region is a nested object read by
 * RegionAdapter2, and street is a list of strings. No field is required, so any absent key becomes
 * null instead of causing an exception. toJson writes the same twelve keys in RESPONSE_NAMES
 * order.
 */
package app.graphql.adapter

import app.checkout.models.CountryCode
import app.graphql.GetCustomerQuery.Address
import app.graphql.GetCustomerQuery.Region
import app.graphql.adapter2.CountryCodeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CustomerAddressAdapter : Adapter<Address> {
    /**
     * The index in this list is the branch number in fromJson: id is 0, region is 9 and telephone
     * is 11. To add a field, append its name here together with a matching branch; inserting in
     * the middle shifts every later index.
     */
    val RESPONSE_NAMES = listOf(
        "id", "city", "country_code", "default_billing", "default_shipping", "default_home",
        "firstname", "lastname", "postcode", "region", "street", "telephone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Address {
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
        var street: List<String?>? = null
        var telephone: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() returns null for a JSON null before CountryCodeAdapter runs, so that
                // adapter only ever sees actual values.
                2 -> countryCode = CountryCodeAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> defaultBilling = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> defaultShipping = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> defaultHome = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> postcode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj(false) opens and closes the nested region object around RegionAdapter2 and
                // streams it without buffering. nullable() outside it lets a JSON null region pass
                // through as null.
                9 -> region = RegionAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // Both the list and its entries may be null. For example, ["1 Main St", null]
                // becomes a two-element list whose second line is null, and a JSON null becomes a
                // null list.
                10 -> street = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                11 -> telephone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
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
     * Each value is preceded by its writer.name call, and every key is written even when its value
     * is null. The written object therefore always has twelve entries.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Address) {
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("city")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("country_code")
        CountryCodeAdapter.nullable().toJson(writer, customScalarAdapters, value.countryCode)
        writer.name("default_billing")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.defaultBilling)
        writer.name("default_shipping")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.defaultShipping)
        writer.name("default_home")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.defaultHome)
        writer.name("firstname")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
        writer.name("lastname")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
        writer.name("postcode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.postcode)
        writer.name("region")
        RegionAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.region)
        writer.name("street")
        NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.street)
        writer.name("telephone")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.telephone)
    }
}
