/*
 * Converts between JSON objects and EventLocationsDTO by reading the single event_locations key
 * through a Moshi list adapter whose elements are decoded as EventLocationDTO. A one-bit mask
 * records whether that key appeared. If it did, the constructor is called directly; if not, a
 * cached reflective default-arguments constructor fills in the declared empty list.
 */
package com.galdatec.hatch.firebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventLocationsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<EventLocationsDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event_locations")

    /**
     * Built with Types.newParameterizedType so that Moshi resolves List<EventLocationDTO> rather
     * than a raw List, which keeps the element type for decoding.
     */
    private val listOfEventLocationDTOAdapter: JsonAdapter<List<EventLocationDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EventLocationDTO::class.java),
                    emptySet(),
                    "event_locations")

    @Volatile
    private var constructorRef: Constructor<EventLocationsDTO>? = null

    override fun fromJson(reader: JsonReader): EventLocationsDTO {
        var eventLocations: List<EventLocationDTO>? = null
        // Bit 0 stands for event_locations, the only parameter, which has a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present JSON null throws here rather than falling back to the empty-list
                    // default; only a missing key gets the default.
                    eventLocations = listOfEventLocationDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "event_locations",
                            "event_locations",
                            reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means bit 0 was cleared, so the key was read and the list is non-null, and
        // the unchecked cast holds.
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            EventLocationsDTO(event_locations = eventLocations as List<EventLocationDTO>)
        } else {
            // Reached when the key was absent and mask0 is still -1. The synthetic constructor
            // then receives a null list with bit 0 set and substitutes the default empty list; the
            // constructor is cached after its first lookup.
            @Suppress
            val constructorRefLocal =
                constructorRef ?: EventLocationsDTO::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .apply { constructorRef = this }
            // Creates a new instance with a default primary constructor call when not all parameters are present
            constructorRefLocal.newInstance(eventLocations, mask0, null)
        }
    }

    /**
     * Always writes event_locations, even when it holds the empty default. A null value throws
     * rather than producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: EventLocationsDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("event_locations")
        listOfEventLocationDTOAdapter.toJson(writer, value.event_locations)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventLocationsDTO)"
    }
}
