/*
 * Converts EventLocationCoordinatesDTO to and from a JSON object with latitude and longitude keys
 * using Moshi. When reading, it matches each name against a prebuilt options list and fills
 * nullable locals. It builds the DTO only after the object ends. When writing, it emits both
 * fields in a fixed order through one shared double adapter.
 */
package com.galdatec.hatch.firebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventLocationCoordinatesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<EventLocationCoordinatesDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "latitude", "longitude")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): EventLocationCoordinatesDTO {
        reader.beginObject()
        var latitude: Double? = null
        var longitude: Double? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unmatched name. For
            // {"latitude":1.5,"x":0,"longitude":2.0}, the x entry is skipped. A repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "latitude", "latitude",
                        reader)
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "longitude",
                        "longitude", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null value has already thrown unexpectedNull above, while an absent key throws
        // missingProperty here.
        return EventLocationCoordinatesDTO(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventLocationCoordinatesDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    /**
     * 49 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("EventLocationCoordinatesDTO").append(')')
    }
}
