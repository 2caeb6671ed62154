/*
 * Converts one store JSON object to a StoreDTO and back. A single shared String adapter handles
 * ten text properties, and a List adapter handles the schedule array. fromJson reads keys in any
 * order into local nullable slots and clears one mask bit for each of the eight properties from
 * postal_code on that it sees. Once the object closes, the mask chooses between the direct
 * constructor and a defaults constructor found by reflection and cached in constructorRef. toJson
 * writes all eleven keys in a fixed order.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreDTO>() {
    /**
     * The order of this list fixes the index selectName returns: locator_id is 0 and schedule is
     * 10. Those indices must match the when branches and the mask bits, which are 1 shl index
     * (postal_code at 3 uses 0x8). Reordering the list without renumbering both breaks reading.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "locator_id",
            "latitude",
            "longitude",
            "postal_code",
            "city",
            "country",
            "address_region",
            "mobile_phone",
            "name",
            "street_address",
            "schedule",
        )

    /**
     * This one adapter reads and writes all ten string properties, so every text field shares its
     * null handling.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "locator_id")

    /**
     * newParameterizedType builds the List<StoreScheduleDTO> type at runtime, because a class
     * literal cannot carry the element type. Moshi then reads each array element with the adapter
     * it holds for StoreScheduleDTO.
     */
    private val listOfStoreScheduleDTOAdapter: JsonAdapter<List<StoreScheduleDTO>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StoreScheduleDTO::class.java),
            emptySet(),
            "schedule",
        )

    @Volatile
    private var constructorRef: Constructor<StoreDTO>? = null

    /**
     * Builds one StoreDTO from the object at the reader's position, consuming it through its
     * closing brace. It throws instead of returning when any key holds an explicit null, or when
     * locator_id, latitude or longitude is absent.
     */
    override fun fromJson(reader: JsonReader): StoreDTO {
        reader.beginObject()
        // Every slot starts null, so after the loop a null slot can only mean the key never
        // appeared; a present JSON null throws inside its branch before it could land here.
        var locatorId: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var postalCode: String? = null
        var city: String? = null
        var country: String? = null
        var addressRegion: String? = null
        var mobilePhone: String? = null
        var name: String? = null
        var streetAddress: String? = null
        var schedule: List<StoreScheduleDTO>? = null
        // A bit is cleared for each property with a default value that was present
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key outside options and leaves that name unread,
                    // so the name and then its value are skipped, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // The three fields at indices 0 to 2 clear no mask bit, so their absence is caught
                // only when the object is built, through missingProperty.
                0 -> {
                    locatorId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locator_id", "locator_id", reader)
                }
                1 -> {
                    latitude = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                }
                2 -> {
                    longitude = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                }
                3 -> {
                    postalCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postal_code", "postal_code", reader)
                    // For example, reading postal_code turns the mask from -1 (0xFFFFFFFF) into
                    // 0xFFFFFFF7; a repeated key clears the same bit again and just keeps the last
                    // value.
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    city = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("city", "city", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    country = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("country", "country", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    addressRegion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address_region", "address_region", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    mobilePhone = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobile_phone", "mobile_phone", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    streetAddress = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("street_address", "street_address", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    schedule = listOfStoreScheduleDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("schedule", "schedule", reader)
                    mask = mask and 0x400.inv()
                }
            }
        }

        // Presence of each key is only known once every key has been read, so the constructor
        // choice waits until the object is closed.
        reader.endObject()

        // All defaulted properties were present: use the primary constructor
        if (mask == 0xFFFFF807.toInt()) {
            // 0xFFFFF807 is -1 with bits 3 to 10 (0x7F8) cleared, so equality means all eight bits
            // were cleared. Each of those slots was then set to a non-null value, which is why the
            // as String and as List casts hold. If only city is missing, the mask stays 0xFFFFF817
            // and control falls through to the defaults constructor.
            return StoreDTO(
                locator_id = locatorId ?: throw Util.missingProperty("locator_id", "locator_id", reader),
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                postal_code = postalCode as String,
                city = city as String,
                country = country as String,
                address_region = addressRegion as String,
                mobile_phone = mobilePhone as String,
                name = name as String,
                street_address = streetAddress as String,
                schedule = schedule as List<StoreScheduleDTO>,
            )
        }

        // Otherwise use the synthetic constructor that fills in the defaults
        val constructorRef = this.constructorRef ?: StoreDTO::class.java.getDeclaredConstructor(
            *(listOf<Class<*>?>(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, List::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).toTypedArray())
        ).also { this.constructorRef = it }

        // The eleven values are followed by the mask, whose still-set bits for properties 3 to 10
        // make the constructor use each missing property's default, and then null for the marker
        // slot. The three required fields are checked while the arguments are built, so a missing
        // locator_id throws missingProperty before newInstance runs.
        return constructorRef.newInstance(
            locatorId ?: throw Util.missingProperty("locator_id", "locator_id", reader),
            latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            postalCode, city, country, addressRegion, mobilePhone, name,
            streetAddress, schedule, mask, null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StoreDTO?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are written every time in the order of options, so the output never
        // omits a property that has a default.
        writer.beginObject()
        writer.name("locator_id")
        stringAdapter.toJson(writer, value.locator_id)
        writer.name("latitude")
        stringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value.longitude)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value.postal_code)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("address_region")
        stringAdapter.toJson(writer, value.address_region)
        writer.name("mobile_phone")
        stringAdapter.toJson(writer, value.mobile_phone)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("street_address")
        stringAdapter.toJson(writer, value.street_address)
        writer.name("schedule")
        listOfStoreScheduleDTOAdapter.toJson(writer, value.schedule)
        writer.endObject()
    }

    /**
     * The capacity 30 is the exact length of the text: 20 for GeneratedJsonAdapter plus 10 for the
     * parentheses and StoreDTO.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(StoreDTO)") }
}
