package app.graphql.adapter

import app.checkout.models.EventType
import app.graphql.HeartbeatMutation.Heartbeat
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object StashEventAdapter2 : b_2<Heartbeat> {

    val RESPONSE_NAMES = listOf("stashId", "eventType", "platform", "version")

    /**
     * All four fields are required, so any missing key makes the matching !! below throw
     * NullPointerException.
     */
    override fun b(reader: f_2, customScalarAdapters: p_2): Heartbeat {
        var _stashId: String? = null
        var _eventType: EventType? = null
        var _platform: String? = null
        var _version: String? = null

        loop@while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> _stashId = d_2.a.b(reader, customScalarAdapters)
                1 -> {
                    // A null string throws here. An unrecognised string becomes
                    // EventType.UNKNOWN__ instead of failing, so its text is lost and a later
                    // write emits UNKNOWN__'s raw_value.
                    val rawValue = reader.nextString()!!
                    _eventType = EventType.values().find { it.raw_value == rawValue } ?: EventType.UNKNOWN__
                }
                2 -> _platform = d_2.a.b(reader, customScalarAdapters)
                3 -> _version = d_2.a.b(reader, customScalarAdapters)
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

    override fun a(writer: g_2, customScalarAdapters: p_2, value: Heartbeat) {
        writer.O0("stashId")
        d_2.a.a(writer, customScalarAdapters, value.stashId)
        writer.O0("eventType")
        writer.F(value.eventType.raw_value)
        writer.O0("platform")
        d_2.a.a(writer, customScalarAdapters, value.platform)
        writer.O0("version")
        d_2.a.a(writer, customScalarAdapters, value.version)
    }
}
