package app.graphql.adapter

import app.graphql.PushNotificationClickMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object PushNotificationClickAdapter : Adapter<PushNotificationClickMutation.Data> {

    /**
     * Field names in the order fromJson's branches expect. selectName returns the position in this
     * list, so index 0 must stay "pushNotificationClick".
     */
    val RESPONSE_NAMES = listOf("pushNotificationClick")

    /**
     * Write [value] to JSON as an object of this adapter is assigned to a named field in an object
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PushNotificationClickMutation.Data,
    ) {
        // Writes the field only. The enclosing object is opened and closed by the caller.
        writer.name("pushNotificationClick")
        StashEventAdapter3.obj().toJson(writer, customScalarAdapters, value.pushNotificationClick)
    }

    /**
     * Reads from JSON as an item of this adapter is assigned to a named field in an object
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushNotificationClickMutation.Data {
        var pushNotificationClick: PushNotificationClickMutation.PushNotificationClick? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pushNotificationClick = StashEventAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // pushNotificationClick is required. If the field never appeared, the !! throws a
        // NullPointerException instead of building Data.
        return PushNotificationClickMutation.Data(
            pushNotificationClick = pushNotificationClick!!
        )
    }
}
