/*
 * Converts the address object returned by CreateCustomerAddressMutation between JSON and
 * CreateCustomerAddressMutation.CreateCustomerAddress. fromJson reads the fields in whatever order
 * they arrive into nullable locals, then builds the model once selectName stops matching. toJson
 * writes all eleven fields back in a fixed order, nulls included. Scalars go through Apollo's
 * nullable adapters, while country_code, region and street are handed to CountryCodeAdapter,
 * RegionAdapter4 and a list adapter. Neither method opens or closes the surrounding JSON object,
 * so the adapter has to be driven from inside an object that is already open, for example through
 * obj().
 */
package app.graphql.adapter

import app.checkout.models.CountryCode
import app.graphql.CreateCustomerAddressMutation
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

object AddressAdapter2 : Adapter<CreateCustomerAddressMutation.CreateCustomerAddress> {
    /**
     * Order matters here. selectName returns a position in this list, and the when branches in
     * fromJson are keyed by that position. Inserting or reordering a name without renumbering the
     * branches would store values in the wrong fields. For example, "country_code" sits at index 2
     * and lands in countryCode.
     */
    val RESPONSE_NAMES = listOf("id", "city", "country_code", "default_billing", "default_shipping", "firstname", "lastname", "postcode", "region", "street", "telephone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCustomerAddressMutation.CreateCustomerAddress {
        // Every field starts as null, so a key missing from the response leaves that property null
        // in the result instead of failing.
        var id: Int? = null
        var city: String? = null
        var countryCode: CountryCode? = null
        var defaultBilling: Boolean? = null
        var defaultShipping: Boolean? = null
        var firstname: String? = null
        var lastname: String? = null
        var postcode: String? = null
        var region: CreateCustomerAddressMutation.Region? = null
        var street: List<String?>? = null
        var telephone: String? = null

        // Each pass consumes one matched key and its value. As soon as selectName yields anything
        // outside 0..10, the loop breaks and the collected values are used as they stand.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> countryCode = CountryCodeAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> defaultBilling = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> defaultShipping = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> postcode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // region is a nested object. obj(false) lets RegionAdapter4 read inside its braces
                // without buffering, and nullable() accepts a JSON null.
                8 -> region = RegionAdapter4.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // street is read as a nullable list whose entries may also be null, matching
                // List<String?>?.
                9 -> street = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                10 -> telephone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        return CreateCustomerAddressMutation.CreateCustomerAddress(id = id, city = city, countryCode = countryCode, defaultBilling = defaultBilling, defaultShipping = defaultShipping, firstname = firstname, lastname = lastname, postcode = postcode, region = region, street = street, telephone = telephone)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCustomerAddressMutation.CreateCustomerAddress) {
        // Writes the key and then the value for each field. A null property is written as JSON
        // null rather than left out, so the output always carries all eleven keys.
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
        writer.name("firstname")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
        writer.name("lastname")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
        writer.name("postcode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.postcode)
        writer.name("region")
        RegionAdapter4.obj(false).nullable().toJson(writer, customScalarAdapters, value.region)
        writer.name("street")
        NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.street)
        writer.name("telephone")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.telephone)
    }

}
