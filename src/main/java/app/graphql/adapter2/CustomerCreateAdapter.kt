/*
 * Serializes the customer-creation input into the fields of a JSON object, with no way to parse it
 * back. Seven required strings come first, followed by optional address and profile attributes,
 * with region written as a nested object by RegionAdapter. The enclosing braces come from the
 * caller, since only name/value pairs are written here.
 */
package app.graphql.adapter2

import app.checkout.models.CustomerInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object CustomerCreateAdapter : Adapter<CustomerInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerInput {
        // Reading is rejected because this type only flows into requests.
        throw UnsupportedOperationException("Input type used in output position")
    }

    /**
     * Keys from firstname to country, plus region, date_of_birth and att_has_app, are always
     * written. The others are written only when they are a Optional.Present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerInput) {
        writer.name("firstname")
        // StringAdapter takes a non-null String, so each required field is written as a plain JSON
        // string and never as null.
        StringAdapter.toJson(writer, customScalarAdapters, value.firstname)
        writer.name("lastname")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("password")
        StringAdapter.toJson(writer, customScalarAdapters, value.password)
        writer.name("mobile_number")
        StringAdapter.toJson(writer, customScalarAdapters, value.mobile_number)
        writer.name("zipcode")
        StringAdapter.toJson(writer, customScalarAdapters, value.zipcode)
        writer.name("country")
        StringAdapter.toJson(writer, customScalarAdapters, value.country)
        if (value.city is Optional.Present) {
            writer.name("city")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
        }
        if (value.street is Optional.Present) {
            writer.name("street")
            // street becomes a JSON array of nullable strings, and nullable() lets the whole list
            // be null when it is Present(null).
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.street)
        }
        // Unlike AddressAdapter, region has no presence check here, so the key is always emitted
        // even though it goes through present().
        writer.name("region")
        // obj(false) adds the braces around RegionAdapter's three keys, and nullable() writes JSON
        // null for a null region.
        RegionAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.region)
        writer.name("date_of_birth")
        // date_of_birth is a required string here, while CustomerUpdateAdapter treats it as
        // optional.
        StringAdapter.toJson(writer, customScalarAdapters, value.date_of_birth)
        if (value.att_ethnicity is Optional.Present) {
            writer.name("att_ethnicity")
            // A Present(null) ethnicity sends the key with null, which is distinct from leaving it
            // out with Optional.Absent.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.att_ethnicity)
        }
        if (value.att_ethnicity_other is Optional.Present) {
            writer.name("att_ethnicity_other")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.att_ethnicity_other)
        }
        if (value.att_gender is Optional.Present) {
            writer.name("att_gender")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.att_gender)
        }
        if (value.att_gender_other is Optional.Present) {
            writer.name("att_gender_other")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.att_gender_other)
        }
        // att_has_app is likewise always written here, while CustomerUpdateAdapter writes it only
        // when it is a Optional.Present.
        writer.name("att_has_app")
        // NullableIntAdapter writes the number or a JSON null, so a null att_has_app produces
        // "att_has_app": null rather than a missing key.
        NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.att_has_app)
    }

}
