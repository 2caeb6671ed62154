/*
 * Reads and writes one schedule entry object with four required keys. It uses one shared String
 * adapter and one StoreScheduleHoursDTO adapter for both the open and close objects. fromJson
 * collects values in any key order, skips unknown keys, and builds the object only after the
 * closing brace, so a missing key is reported after the whole entry has been read. toJson writes
 * the four keys in the order of options.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreScheduleDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreScheduleDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("day", "open", "close", "store_open")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "day")

    /**
     * Resolved once when the adapter is built and reused for both open and close, since both have
     * the same type.
     */
    private val storeScheduleHoursDTOAdapter: JsonAdapter<StoreScheduleHoursDTO> =
        moshi.adapter(StoreScheduleHoursDTO::class.java, emptySet(), "open")

    override fun fromJson(reader: JsonReader): StoreScheduleDTO {
        reader.beginObject()
        var day: String? = null
        var open: StoreScheduleHoursDTO? = null
        var close: StoreScheduleHoursDTO? = null
        var storeOpen: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A -1 from selectName means the key is not one of the four, and its name and
                    // value are dropped without affecting the result.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> day = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("day", "day", reader)
                // Error messages for this key name the property open_ while the JSON key stays
                // open, both here and in the missing check below.
                1 -> open = storeScheduleHoursDTOAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("open_", "open", reader)
                2 -> close = storeScheduleHoursDTOAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("close", "close", reader)
                3 -> storeOpen = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("store_open", "store_open", reader)
            }
        }
        reader.endObject()

        // An explicit null was already rejected inside the loop, so a null slot here means the key
        // never appeared. The first absent key in this argument order is the one reported.
        return StoreScheduleDTO(
            day = day ?: throw Util.missingProperty("day", "day", reader),
            open = open ?: throw Util.missingProperty("open_", "open", reader),
            close = close ?: throw Util.missingProperty("close", "close", reader),
            store_open = storeOpen ?: throw Util.missingProperty("store_open", "store_open", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StoreScheduleDTO?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nested open and close objects are written through the same adapter that reads them, so
        // their key layout matches on both sides.
        writer.beginObject()
        writer.name("day")
        stringAdapter.toJson(writer, value.day)
        writer.name("open")
        storeScheduleHoursDTOAdapter.toJson(writer, value.open)
        writer.name("close")
        storeScheduleHoursDTOAdapter.toJson(writer, value.close)
        writer.name("store_open")
        stringAdapter.toJson(writer, value.store_open)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of the text.
     */
    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(StoreScheduleDTO)") }
}
