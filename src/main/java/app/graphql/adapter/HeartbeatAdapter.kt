/*
 * Converts the heartbeat mutation's Data to and from JSON, delegating the required heartbeat
 * object to StashEventAdapter2.
 */
package app.graphql.adapter

import app.graphql.HeartbeatMutation.Data
import app.graphql.HeartbeatMutation.Heartbeat
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object HeartbeatAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("heartbeat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _heartbeat: Heartbeat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _heartbeat =
                    StashEventAdapter2.obj(false).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // A response without the heartbeat key leaves _heartbeat null, and the !! throws
        // NullPointerException.
        return Data(
            heartbeat = _heartbeat!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("heartbeat")
        // The value is written without a nullable() wrapper, matching the non-null heartbeat
        // property.
        StashEventAdapter2.obj(false).toJson(writer, customScalarAdapters, value.heartbeat)
    }
}
