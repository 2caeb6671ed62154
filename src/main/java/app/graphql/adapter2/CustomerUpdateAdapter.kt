/*
 * Serializes a partial customer update into the fields of a JSON object, so the server receives
 * only the attributes the caller set. Each field is an Optional. Present values, including
 * Present(null), are written, and every other field is skipped, so an update with all fields
 * absent writes no keys at all. Values are strings, integers or booleans as the typed adapters
 * dictate, and the property myshop_store_id is sent under a different wire key. The caller
 * supplies the surrounding object braces, and parsing is unsupported.
 */
package app.graphql.adapter2

import app.checkout.models.CustomerUpdateInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object CustomerUpdateAdapter : Adapter<CustomerUpdateInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerUpdateInput {
        // Parsing is refused because this type is only used as request input.
        throw UnsupportedOperationException("Input type used in output position")
    }

    /**
     * Every key is optional. A field is written only when its value is a Optional.Present, so the output
     * holds just those fields, in statement order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerUpdateInput) {
        if (value.allow_remote_shopping_assistance is Optional.Present) {
            writer.name("allow_remote_shopping_assistance")
            // Present(true) writes true and Present(null) writes null. An absent value writes
            // nothing, so the key is left out.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.allow_remote_shopping_assistance)
        }
        if (value.att_ethnicity is Optional.Present) {
            writer.name("att_ethnicity")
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
        if (value.date_of_birth is Optional.Present) {
            writer.name("date_of_birth")
            // date_of_birth and dob are separate keys. Setting one neither sets nor clears the
            // other, and both are sent if both are present.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.date_of_birth)
        }
        if (value.dob is Optional.Present) {
            writer.name("dob")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.dob)
        }
        if (value.employee_sales_code is Optional.Present) {
            writer.name("employee_sales_code")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.employee_sales_code)
        }
        // external_account, gender and att_has_app use NullableIntAdapter. allow_remote_shopping_assistance and
        // both is_subscribed fields use NullableBooleanAdapter. The rest use NullableStringAdapter.
        if (value.external_account is Optional.Present) {
            writer.name("external_account")
            // external_account is sent as a JSON number or null.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.external_account)
        }
        if (value.firstname is Optional.Present) {
            writer.name("firstname")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstname)
        }
        if (value.gender is Optional.Present) {
            writer.name("gender")
            // gender is numeric here, while att_gender above is a string, and the two are written
            // independently.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.gender)
        }
        if (value.is_subscribed is Optional.Present) {
            writer.name("is_subscribed")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.is_subscribed)
        }
        if (value.is_subscribed_for_catalog is Optional.Present) {
            writer.name("is_subscribed_for_catalog")
            // is_subscribed and is_subscribed_for_catalog are independent booleans, so sending one
            // leaves the other out unless it is also present.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.is_subscribed_for_catalog)
        }
        if (value.lastname is Optional.Present) {
            writer.name("lastname")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastname)
        }
        if (value.middlename is Optional.Present) {
            writer.name("middlename")
            // middlename exists only in the update input, and the create adapter has no such key.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.middlename)
        }
        if (value.mobile_number is Optional.Present) {
            writer.name("mobile_number")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.mobile_number)
        }
        if (value.myshop_store_id is Optional.Present) {
            // The wire key differs from the property name myshop_store_id. Renaming either side
            // changes what is sent.
            writer.name("myzumiez_store_id")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.myshop_store_id)
        }
        if (value.prefix is Optional.Present) {
            writer.name("prefix")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.prefix)
        }
        if (value.suffix is Optional.Present) {
            writer.name("suffix")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.suffix)
        }
        if (value.taxvat is Optional.Present) {
            writer.name("taxvat")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.taxvat)
        }

        // att_has_app is written last and only when it is a Optional.Present, unlike CustomerCreateAdapter,
        // which always writes it.
        if (value.att_has_app is Optional.Present) {
            writer.name("att_has_app")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.att_has_app)
        }
        // The four size fields share one loop over name/value pairs, and the list order fixes the
        // key order: size_type is written first and size_shoe last, all after att_has_app. For
        // example, with only size_top set to Present(3) and the rest absent, the loop writes just
        // "size_top": 3.
        for ((name, size) in listOf("size_type" to value.size_type, "size_top" to value.size_top, "size_bottom" to value.size_bottom, "size_shoe" to value.size_shoe)) {
            if (size is Optional.Present) {
                // The name comes from the pair, so a typo in the list literal changes the wire key
                // without any compile error.
                writer.name(name)
                // Each size is written as a number or null through NullableIntAdapter.
                NullableIntAdapter.present().toJson(writer, customScalarAdapters, size)
            }
        }
    }

}
