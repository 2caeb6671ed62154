/*
 * Converts the heartbeat payload between JSON and Heartbeat. It has four required fields: stashId,
 * platform and version as strings, and eventType as an EventType enum matched by its rawValue. Any
 * missing key makes fromJson throw at the !! checks after the loop.
 */
package app.graphql.adapter

import app.checkout.models.EventType
import app.graphql.HeartbeatMutation.Heartbeat
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StashEventAdapter2 : Adapter<Heartbeat> {

    val RESPONSE_NAMES = listOf("stashId", "eventType", "platform", "version")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Heartbeat {
        var _stashId: String? = null
        var _eventType: EventType? = null
        var _platform: String? = null
        var _version: String? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _stashId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // The raw string is compared with each EventType's rawValue. A string that
                    // matches none becomes EventType.UNKNOWN__ instead of failing, and a JSON null
                    // here throws.
                    val rawValue = reader.nextString()!!
                    _eventType = EventType.values().find { it.rawValue == rawValue } ?: EventType.UNKNOWN__
                }
                2 -> _platform = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _version = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Heartbeat(
            stashId = _stashId!!,
            eventType = _eventType!!,
            platform = _platform!!,
            version = _version!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Heartbeat) {
        writer.name("stashId")
        StringAdapter.toJson(writer, customScalarAdapters, value.stashId)
        writer.name("eventType")
        // Writes eventType.rawValue, so an event read as UNKNOWN__ is written back as UNKNOWN__'s
        // rawValue, not as the original string.
        writer.value(value.eventType.rawValue)
        writer.name("platform")
        StringAdapter.toJson(writer, customScalarAdapters, value.platform)
        writer.name("version")
        StringAdapter.toJson(writer, customScalarAdapters, value.version)
    }
}
