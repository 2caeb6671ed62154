/*
 * Converts the address returned by UpdateCustomerAddressMutation between JSON and
 * UpdateCustomerAddressMutation.UpdateCustomerAddress. It mirrors the create-address adapter but
 * adds a default_home flag. fromJson collects keys in any order into nullable locals and builds
 * the model when selectName stops matching; toJson writes all twelve keys in a fixed order. Nested
 * region data goes to RegionAdapter3 and the country code to CountryCodeAdapter. Object braces are
 * neither written nor consumed here, so the adapter has to be driven from inside an object that is
 * already open.
 */
package app.graphql.adapter

import app.checkout.models.CountryCode
import app.graphql.UpdateCustomerAddressMutation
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

object AddressWithHomeAdapter : Adapter<UpdateCustomerAddressMutation.UpdateCustomerAddress> {
    /**
     * default_home sits at index 5. That pushes firstname to 6 and every later name up by one
     * compared with the create-address list. The when branches below follow this numbering, so the
     * list and the branches must change together.
     */
    val RESPONSE_NAMES = listOf("id", "city", "country_code", "default_billing", "default_shipping", "default_home", "firstname", "lastname", "postcode", "region", "street", "telephone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCustomerAddressMutation.UpdateCustomerAddress {
        var id: Int? = null
        var city: String? = null
        var countryCode: CountryCode? = null
        var defaultBilling: Boolean? = null
        var defaultShipping: Boolean? = null
        // defaultHome is the one extra field. Like the others, it stays null if the response omits
        // it.
        var defaultHome: Boolean? = null
        var firstname: String? = null
        var lastname: String? = null
        var postcode: String? = null
        var region: UpdateCustomerAddressMutation.Region? = null
        var street: List<String?>? = null
        var telephone: String? = null

        // Each pass consumes one recognised key and its value. Any selectName result other than
        // 0..11 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> countryCode = CountryCodeAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> defaultBilling = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> defaultShipping = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> defaultHome = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> postcode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Region is read as an optional nested object through RegionAdapter3. obj(false)
                // handles its braces without buffering, and nullable() allows a JSON null.
                9 -> region = RegionAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // Both the street list and each of its lines may be null.
                10 -> street = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                11 -> telephone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        // The model is built even when no key matched, in which case every property is null.
        return UpdateCustomerAddressMutation.UpdateCustomerAddress(id = id, city = city, countryCode = countryCode, defaultBilling = defaultBilling, defaultShipping = defaultShipping, defaultHome = defaultHome, firstname = firstname, lastname = lastname, postcode = postcode, region = region, street = street, telephone = telephone)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCustomerAddressMutation.UpdateCustomerAddress) {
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
        // default_home is written between default_shipping and firstname, which keeps the output
        // order the same as RESPONSE_NAMES.
        writer.name("default_home")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.defaultHome)
        writer.name("firstname")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
        writer.name("lastname")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
        writer.name("postcode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.postcode)
        writer.name("region")
        // Writes JSON null when value.region is null. Otherwise RegionAdapter3 writes the nested
        // object inside its own braces.
        RegionAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters, value.region)
        writer.name("street")
        NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.street)
        writer.name("telephone")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.telephone)
    }

}
