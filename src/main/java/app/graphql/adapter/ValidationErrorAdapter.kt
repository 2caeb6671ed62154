/*
 * Maps one error entry of the search results response, with type, code, message and severity, to
 * and from GetSearchResultsQuery.Error. All four fields are required. fromJson gathers them in any
 * order and builds the Error only when selectName reports no further listed name.
 */
package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValidationErrorAdapter: Adapter<GetSearchResultsQuery.Error> {
    /**
     * The branch indexes in fromJson follow this order, from 0 for type through 3 for severity.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "code", "message", "severity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsQuery.Error {
        var type: String? = null
        var code: Int? = null
        var message: String? = null
        var severity: String? = null

        while (true) {
            // Returning from inside the loop takes the place of the break used by the other
            // adapters. If any of the four keys is missing, its !! throws NullPointerException, so
            // a partial Error is never produced.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                // Uses IntAdapter rather than NullableIntAdapter, so code is read as a plain
                // non-null number.
                1 -> code = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> severity = StringAdapter.fromJson(reader, customScalarAdapters)
                else ->
                    return GetSearchResultsQuery.Error(
                        type = type!!,
                        code = code!!,
                        message = message!!,
                        severity = severity!!
                    )
            }
        }

    }

    /**
     * Writes the four names in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchResultsQuery.Error) {
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)

        writer.name("code")
        IntAdapter.toJson(writer, customScalarAdapters, value.code)

        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)

        writer.name("severity")
        StringAdapter.toJson(writer, customScalarAdapters, value.severity)
    }
}
