/*
 * Converts between UserDto and a JSON object with ten snake_case keys. The Moshi instance supplies
 * four delegate adapters once, at construction. fromJson matches each key against a fixed name
 * table, reads its value into a local slot, and builds UserDto after the object closes. toJson
 * writes the same ten keys in the same order. The first six properties are required and the last
 * four are nullable strings, and both directions treat them that way.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.util.Date

class UserDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDto>() {
    /**
     * selectName returns a matched key's position in this list, and the when branches in fromJson
     * depend on those positions, so inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date_created",
        "redeemable_points", "total_points", "fan_level", "email_address", "gender_id", "city",
        "state", "postal_code")

    /**
     * Shared by id, fan_level and email_address. The string argument names the field the lookup is
     * for.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "date_created")

    /**
     * A primitive int adapter, shared by both point counts.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "redeemable_points")

    /**
     * Used for the four optional fields, so JSON null is read as null for them rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "gender_id")

    /**
     * Capacity 29 equals the length of the appended text.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(UserDto)") }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UserDto {
        reader.beginObject()
        // Every slot starts null, so after the loop null means the key never appeared. A repeated
        // key overwrites its earlier value.
        var id: String? = null
        var dateCreated: Date? = null
        var redeemablePoints: Int? = null
        var totalPoints: Int? = null
        var fanLevel: String? = null
        var emailAddress: String? = null
        var genderId: String? = null
        var city: String? = null
        var state: String? = null
        var postalCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys (-1) are skipped together with their values, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field given as explicit JSON null fails here at once, with a
                // different error from the missing-key checks after the loop.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> dateCreated = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date_created", "date_created", reader)

                2 -> redeemablePoints = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("redeemable_points", "redeemable_points",
                        reader)

                3 -> totalPoints = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("total_points", "total_points", reader)

                4 -> fanLevel = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fan_level", "fan_level", reader)

                5 -> emailAddress = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email_address", "email_address", reader)

                // Optional fields stay null whether the key is absent or its value is null.
                6 -> genderId = nullableStringAdapter.fromJson(reader)

                7 -> city = nullableStringAdapter.fromJson(reader)

                8 -> state = nullableStringAdapter.fromJson(reader)

                9 -> postalCode = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, an object holding every required key except email_address gets through the
        // loop but throws missingProperty at the email_address check.
        val nonnull_id = id ?: throw Util.missingProperty("id", "id", reader)
        val nonnull_dateCreated = dateCreated
            ?: throw Util.missingProperty("date_created", "date_created", reader)
        val nonnull_redeemablePoints = redeemablePoints
            ?: throw Util.missingProperty("redeemable_points", "redeemable_points", reader)
        val nonnull_totalPoints = totalPoints
            ?: throw Util.missingProperty("total_points", "total_points", reader)
        val nonnull_fanLevel = fanLevel
            ?: throw Util.missingProperty("fan_level", "fan_level", reader)
        val nonnull_emailAddress = emailAddress
            ?: throw Util.missingProperty("email_address", "email_address", reader)
        return UserDto(
                nonnull_id,
                nonnull_dateCreated,
                nonnull_redeemablePoints,
                nonnull_totalPoints,
                nonnull_fanLevel,
                nonnull_emailAddress,
                genderId,
                city,
                state,
                postalCode
            )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: UserDto?
    ) {
        // Only a non-null UserDto can be written. Callers that may pass null need the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, optional ones included. Whether a null optional appears as null or
        // is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("date_created")
        dateAdapter.toJson(writer, value_.date_created)
        writer.name("redeemable_points")
        intAdapter.toJson(writer, value_.redeemable_points)
        writer.name("total_points")
        intAdapter.toJson(writer, value_.total_points)
        writer.name("fan_level")
        stringAdapter.toJson(writer, value_.fan_level)
        writer.name("email_address")
        stringAdapter.toJson(writer, value_.email_address)
        writer.name("gender_id")
        nullableStringAdapter.toJson(writer, value_.gender_id)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value_.postal_code)
        writer.endObject()
    }
}
