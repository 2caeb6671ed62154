/*
 * Reads and writes the three-string hour, minute and format object used for a schedule's open and
 * close values. Moshi finds this adapter for StoreScheduleHoursDTO through its @JsonClass
 * annotation, and the schedule adapter calls it for both nested objects. Values are gathered in
 * any key order, and all three must be present and non-null.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreScheduleHoursDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreScheduleHoursDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("hour", "minute", "format")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "hour")

    override fun fromJson(reader: JsonReader): StoreScheduleHoursDTO {
        reader.beginObject()
        var hour: String? = null
        var minute: String? = null
        var format: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A -1 from selectName leaves the unknown name unconsumed, so skipName must
                    // run before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> hour = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hour", "hour", reader)
                1 -> minute = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("minute", "minute", reader)
                2 -> format = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("format", "format", reader)
            }
        }
        reader.endObject()

        // For example, an object holding only "hour":"9" and "minute":"30" reaches this point with
        // format null and throws missingProperty for format.
        return StoreScheduleHoursDTO(
            hour = hour ?: throw Util.missingProperty("hour", "hour", reader),
            minute = minute ?: throw Util.missingProperty("minute", "minute", reader),
            format = format ?: throw Util.missingProperty("format", "format", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StoreScheduleHoursDTO?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The three keys are always written, in the order of options.
        writer.beginObject()
        writer.name("hour")
        stringAdapter.toJson(writer, value.hour)
        writer.name("minute")
        stringAdapter.toJson(writer, value.minute)
        writer.name("format")
        stringAdapter.toJson(writer, value.format)
        writer.endObject()
    }

    /**
     * The capacity 43 equals the length of the text.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(StoreScheduleHoursDTO)") }
}
