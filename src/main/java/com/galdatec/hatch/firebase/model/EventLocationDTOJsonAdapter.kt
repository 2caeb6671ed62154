/*
 * Converts between JSON objects and EventLocationDTO, passing String, Int and coordinates values
 * to adapters obtained from the Moshi instance when this adapter is built. fromJson reads each
 * known key into a nullable local, throws on JSON nulls and skips unknown keys. It also keeps a
 * bitmask of which of the five defaulted properties were present. If all five were read, it calls
 * the primary constructor directly. Otherwise it calls the Kotlin default-arguments constructor,
 * found by reflection and cached, and passes the bitmask so that absent properties take their
 * defaults. toJson always writes all fifteen properties in a fixed order.
 */
package com.galdatec.hatch.firebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventLocationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<EventLocationDTO>() {
    /**
     * The order of these keys fixes the index that selectName returns in fromJson, and that index
     * equals the constructor parameter position. So bit n of mask0 belongs to the key at index n;
     * reordering or inserting keys means changing the when branches and every mask constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name",
            "event_name",
            "event_campaign_id",
            "start_date_time",
            "end_date_time",
            "coordinates",
            "checkin_default_button_text",
            "checkin_notification_pause_period_hours",
            "checkin_nearby_geofence_radius_meters",
            "checkin_nearby_notification_text",
            "checkin_nearby_button_text",
            "checkin_event_geofence_radius_meters",
            "checkin_event_notification_text",
            "checkin_event_button_text")

    /**
     * A single String adapter is reused for all ten String-typed keys, just as the Int adapter
     * below is reused for all four Int keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Requests the primitive int type so that the values read match the Int parameters the
     * reflective constructor lookup declares with javaPrimitiveType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "event_campaign_id")

    /**
     * Reads and writes the nested coordinates object with whatever adapter Moshi supplies for
     * EventLocationCoordinatesDTO.
     */
    private val eventLocationCoordinatesDTOAdapter: JsonAdapter<EventLocationCoordinatesDTO> =
            moshi.adapter(EventLocationCoordinatesDTO::class.java, emptySet(), "coordinates")

    /**
     * Holds the reflectively found default-arguments constructor after its first lookup in
     * fromJson. It is volatile so that a value stored by one thread is seen by later calls on
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<EventLocationDTO>? = null

    override fun fromJson(reader: JsonReader): EventLocationDTO {
        // Every local starts null, so after the loop null means the key was absent; a present JSON
        // null throws before any assignment happens.
        var id: String? = null
        var name: String? = null
        var eventName: String? = null
        var eventCampaignId: Int? = null
        var startDateTime: String? = null
        var endDateTime: String? = null
        var coordinates: EventLocationCoordinatesDTO? = null
        var checkinDefaultButtonText: String? = null
        var checkinNotificationPausePeriodHours: Int? = null
        var checkinNearbyGeofenceRadiusMeters: Int? = null
        var checkinNearbyNotificationText: String? = null
        var checkinNearbyButtonText: String? = null
        var checkinEventGeofenceRadiusMeters: Int? = null
        var checkinEventNotificationText: String? = null
        var checkinEventButtonText: String? = null

        // Starts with all 32 bits set. Only the branches for the five defaulted keys (indices 7,
        // 10, 11, 13 and 14) clear their bit, so a bit still set among those later tells the
        // default constructor to use the declared default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed. A
            // repeated key simply overwrites the earlier value, and its mask bit stays cleared.
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null value throws through Util.unexpectedNull instead of
                    // leaving the property null, so no property can end up null from the JSON.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }

                2 -> {
                    eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event_name", "event_name", reader)
                }

                3 -> {
                    // The Int keys are required like the first seven and clear no bit; if they are
                    // missing, that is caught only after the loop.
                    eventCampaignId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event_campaign_id",
                            "event_campaign_id",
                            reader)

                }

                4 -> {
                    startDateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start_date_time",
                            "start_date_time",
                            reader)

                }

                5 -> {
                    endDateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end_date_time",
                            "end_date_time",
                            reader)

                }

                6 -> {
                    coordinates = eventLocationCoordinatesDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "coordinates",
                            "coordinates",
                            reader)

                }

                7 -> {
                    checkinDefaultButtonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "checkin_default_button_text",
                            "checkin_default_button_text",
                            reader)
                    // 0x80 is bit 7, the index of checkin_default_button_text; clearing it records
                    // that this defaulted value was supplied.
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    checkinNotificationPausePeriodHours = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "checkin_notification_pause_period_hours",
                            "checkin_notification_pause_period_hours",
                            reader)

                }

                9 -> {
                    checkinNearbyGeofenceRadiusMeters = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "checkin_nearby_geofence_radius_meters",
                            "checkin_nearby_geofence_radius_meters",
                            reader)

                }

                10 -> {
                    checkinNearbyNotificationText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "checkin_nearby_notification_text",
                            "checkin_nearby_notification_text",
                            reader)
                    // 0x400 is bit 10 for checkin_nearby_notification_text; the branches that
                    // follow clear bits 11 (0x800), 13 (0x2000) and 14 (0x4000) in the same way.
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    checkinNearbyButtonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "checkin_nearby_button_text",
                            "checkin_nearby_button_text",
                            reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    checkinEventGeofenceRadiusMeters = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "checkin_event_geofence_radius_meters",
                            "checkin_event_geofence_radius_meters",
                            reader)

                }

                13 -> {
                    checkinEventNotificationText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "checkin_event_notification_text",
                            "checkin_event_notification_text",
                            reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    checkinEventButtonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "checkin_event_button_text",
                            "checkin_event_button_text",
                            reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Worked mask: with all five defaulted keys present, clearing 0x80, 0x400, 0x800, 0x2000
        // and 0x4000 from 0xFFFFFFFF leaves 0xFFFF937F, which selects the direct call. If only
        // checkin_event_button_text is missing, the mask stays 0xFFFFD37F and the reflective path
        // runs.
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be called directly
        if (mask0 == 0xFFFF937F.toInt()) {
            // The ten non-defaulted properties must all be present; any absent one throws
            // Util.missingProperty, which names the key.
            val idNonNull = id ?: throw Util.missingProperty("id", "id", reader)
            val nameNonNull = name ?: throw Util.missingProperty("name", "name", reader)
            val eventNameNonNull = eventName ?: throw Util.missingProperty("event_name", "event_name", reader)
            val eventCampaignIdNonNull = eventCampaignId ?: throw Util.missingProperty("event_campaign_id",
                    "event_campaign_id",
                    reader)

            val startDateTimeNonNull = startDateTime ?: throw Util.missingProperty("start_date_time",
                    "start_date_time",
                    reader)

            val endDateTimeNonNull = endDateTime ?: throw Util.missingProperty("end_date_time",
                    "end_date_time",
                    reader)

            val coordinatesNonNull = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader)
            val checkinNotificationPausePeriodHoursNonNull = checkinNotificationPausePeriodHours ?: throw Util.missingProperty(
                    "checkin_notification_pause_period_hours",
                    "checkin_notification_pause_period_hours",
                    reader)

            val checkinNearbyGeofenceRadiusMetersNonNull = checkinNearbyGeofenceRadiusMeters ?: throw Util.missingProperty(
                    "checkin_nearby_geofence_radius_meters",
                    "checkin_nearby_geofence_radius_meters",
                    reader)

            val checkinEventGeofenceRadiusMetersNonNull = checkinEventGeofenceRadiusMeters ?: throw Util.missingProperty(
                    "checkin_event_geofence_radius_meters",
                    "checkin_event_geofence_radius_meters",
                    reader)

            // The as String casts cannot fail here, because the matching mask bits prove that each
            // defaulted String was read and non-null.
            return EventLocationDTO(id = idNonNull,
                    name = nameNonNull,
                    event_name = eventNameNonNull,
                    event_campaign_id = eventCampaignIdNonNull,
                    start_date_time = startDateTimeNonNull,
                    end_date_time = endDateTimeNonNull,
                    coordinates = coordinatesNonNull,
                    checkin_default_button_text = checkinDefaultButtonText as String,
                    checkin_notification_pause_period_hours =
                            checkinNotificationPausePeriodHoursNonNull,
                    checkin_nearby_geofence_radius_meters = checkinNearbyGeofenceRadiusMetersNonNull,
                    checkin_nearby_notification_text = checkinNearbyNotificationText as String,
                    checkin_nearby_button_text = checkinNearbyButtonText as String,
                    checkin_event_geofence_radius_meters = checkinEventGeofenceRadiusMetersNonNull,
                    checkin_event_notification_text = checkinEventNotificationText as String,
                    checkin_event_button_text = checkinEventButtonText as String)

        } else {
            // Looks up the synthetic constructor whose parameters are the fifteen properties
            // followed by an Int mask and the marker type, so this list must mirror the primary
            // constructor exactly. Absent defaulted values are passed as null, and the set mask
            // bit makes the constructor use the default in that slot. Required properties are
            // still checked with missingProperty.
            @Suppress
            val constructorRefLocal = constructorRef ?: EventLocationDTO::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    EventLocationCoordinatesDTO::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { constructorRef = this }
            // Creates a new instance with a default primary constructor call when not all parameters are present
            return constructorRefLocal.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    eventName ?: throw Util.missingProperty("event_name", "event_name", reader),
                    eventCampaignId ?: throw Util.missingProperty("event_campaign_id",
                            "event_campaign_id",
                            reader),
                    startDateTime ?: throw Util.missingProperty("start_date_time", "start_date_time", reader),
                    endDateTime ?: throw Util.missingProperty("end_date_time", "end_date_time", reader),
                    coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
                    checkinDefaultButtonText,
                    checkinNotificationPausePeriodHours ?: throw Util.missingProperty(
                            "checkin_notification_pause_period_hours",
                            "checkin_notification_pause_period_hours",
                            reader),
                    checkinNearbyGeofenceRadiusMeters ?: throw Util.missingProperty(
                            "checkin_nearby_geofence_radius_meters",
                            "checkin_nearby_geofence_radius_meters",
                            reader),
                    checkinNearbyNotificationText,
                    checkinNearbyButtonText,
                    checkinEventGeofenceRadiusMeters ?: throw Util.missingProperty(
                            "checkin_event_geofence_radius_meters",
                            "checkin_event_geofence_radius_meters",
                            reader),
                    checkinEventNotificationText,
                    checkinEventButtonText,
                    mask0,
                    null)
        }
    }

    /**
     * Writes every property, including defaulted ones at their current values, so the output
     * always contains all fifteen keys. A null value throws rather than producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: EventLocationDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, but fromJson matches keys by name, so
        // reading does not depend on this order.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("event_name")
        stringAdapter.toJson(writer, value.event_name)

        writer.name("event_campaign_id")
        intAdapter.toJson(writer, value.event_campaign_id)

        writer.name("start_date_time")
        stringAdapter.toJson(writer, value.start_date_time)

        writer.name("end_date_time")
        stringAdapter.toJson(writer, value.end_date_time)

        writer.name("coordinates")
        eventLocationCoordinatesDTOAdapter.toJson(writer, value.coordinates)

        writer.name("checkin_default_button_text")
        stringAdapter.toJson(writer, value.checkin_default_button_text)

        writer.name("checkin_notification_pause_period_hours")
        intAdapter.toJson(writer, value.checkin_notification_pause_period_hours)

        writer.name("checkin_nearby_geofence_radius_meters")
        intAdapter.toJson(writer, value.checkin_nearby_geofence_radius_meters)

        writer.name("checkin_nearby_notification_text")
        stringAdapter.toJson(writer, value.checkin_nearby_notification_text)

        writer.name("checkin_nearby_button_text")
        stringAdapter.toJson(writer, value.checkin_nearby_button_text)

        writer.name("checkin_event_geofence_radius_meters")
        intAdapter.toJson(writer, value.checkin_event_geofence_radius_meters)

        writer.name("checkin_event_notification_text")
        stringAdapter.toJson(writer, value.checkin_event_notification_text)

        writer.name("checkin_event_button_text")
        stringAdapter.toJson(writer, value.checkin_event_button_text)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed, for example while debugging which adapter Moshi
     * chose.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(EventLocationDTO)"
    }
}
