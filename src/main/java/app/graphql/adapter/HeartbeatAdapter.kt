package app.graphql.adapter

import app.graphql.HeartbeatMutation.Data
import app.graphql.HeartbeatMutation.Heartbeat
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object HeartbeatAdapter : b_2<Data> {
    val RESPONSE_NAMES = listOf("heartbeat")

    /**
     * heartbeat is mandatory. If the key never appears, the !! on return throws
     * NullPointerException.
     */
    override fun b(reader: f_2, customScalarAdapters: p_2): Data {
        var _heartbeat: Heartbeat? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> _heartbeat =
                    d_2.c(StashEventAdapter2, false).b(reader, customScalarAdapters)

                else -> break
            }
        }
        return Data(
            heartbeat = _heartbeat!!
        )
    }

    /**
     * Uses the same StashEventAdapter2 wrapping as the read.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: Data) {
        writer.O0("heartbeat")
        d_2.c(StashEventAdapter2, false).a(writer, customScalarAdapters, value.heartbeat)
    }
}
