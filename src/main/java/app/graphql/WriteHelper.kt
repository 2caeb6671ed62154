package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Shared write step of the adapters: writes [value] through [adapter], then the name of the field
 * that comes next, whose value the caller writes itself.
 */
object WriteHelper {
    fun <T> writeField(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) {
        adapter.toJson(writer, customScalarAdapters, value)
        writer.name(nextName)
    }

    fun <T> writeIntThenName(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) =
        writeField(value, adapter, writer, customScalarAdapters, nextName)
}
