/*
 * Serializes a customer address input into the fields of a JSON object for a GraphQL request, and
 * never parses one back. toJson writes only name/value pairs, so the caller must open and close
 * the enclosing object. Most fields are nullable scalars. country_code goes through
 * CountryCodeAdapter as its raw string, region is a nested object written by RegionAdapter, and
 * street is an array of nullable strings.
 */
package app.graphql.adapter2

import app.checkout.models.CustomerAddressInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object AddressAdapter : Adapter<CustomerAddressInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerAddressInput {
        // Reading is unsupported because this type only appears as request input, so any attempt
        // to parse it fails at once.
        throw UnsupportedOperationException("Input type used in output position")
    }

    /**
     * Every field is optional. Its key is written only when the value is a Optional.Present, and is
     * otherwise omitted. Keys appear in statement order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerAddressInput) {
        if (value.city is Optional.Present) {
            writer.name("city")
            // present() unwraps the Optional.Present, and NullableStringAdapter then writes the
            // string or a JSON null. A Present(null) value therefore still sends the key with
            // null, which differs from leaving the key out.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
        }
        if (value.country_code is Optional.Present) {
            writer.name("country_code")
            // nullable() lets a Present(null) country_code be written as JSON null. Otherwise
            // CountryCodeAdapter writes the enum's rawValue string.
            CountryCodeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.country_code)
        }
        if (value.default_billing is Optional.Present) {
            writer.name("default_billing")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.default_billing)
        }
        if (value.default_shipping is Optional.Present) {
            writer.name("default_shipping")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.default_shipping)
        }
        if (value.default_home is Optional.Present) {
            writer.name("default_home")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.default_home)
        }
        if (value.firstname is Optional.Present) {
            writer.name("firstname")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstname)
        }
        if (value.lastname is Optional.Present) {
            writer.name("lastname")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastname)
        }
        if (value.postcode is Optional.Present) {
            writer.name("postcode")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postcode)
        }
        if (value.region is Optional.Present) {
            writer.name("region")
            // obj(false) wraps RegionAdapter's name/value pairs in braces, giving
            // {"region":…,"region_code":…,"region_id":…}. nullable() writes null instead when the
            // region is Present(null).
            RegionAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.region)
        }
        if (value.street is Optional.Present) {
            writer.name("street")
            // list() writes a JSON array whose items may each be null, and the outer nullable()
            // lets the whole street value be null.
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.street)
        }
        if (value.telephone is Optional.Present) {
            writer.name("telephone")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.telephone)
        }
    }

}
