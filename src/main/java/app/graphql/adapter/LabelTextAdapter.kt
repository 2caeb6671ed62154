/*
 * Converts a promo flag of GetSearchResultsQuery, a required pair of name and text strings,
 * between JSON and PromoFlag.
 */
package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LabelTextAdapter : Adapter<GetSearchResultsQuery.PromoFlag> {
    /**
     * Index 0 is "name" and index 1 is "text", and the when branches in fromJson rely on that
     * order.
     */
    val FIELD_NAMES = listOf(
        "name",
        "text"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetSearchResultsQuery.PromoFlag {
        var name: String? = null
        var text: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both strings are required. If either key is absent, its local is still null and !!
        // throws NullPointerException. A repeated key keeps its last value.
        return GetSearchResultsQuery.PromoFlag(
            name = name!!,
            text = text!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSearchResultsQuery.PromoFlag
    ) {
        // Both keys are always written, name first.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
}
