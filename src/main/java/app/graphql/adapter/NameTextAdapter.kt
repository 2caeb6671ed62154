/*
 * Converts the second promo flag shape of GetSearchResultsQuery between JSON and PromoFlag1. It
 * reads each key into a local and builds the model only after the object's keys run out.
 */
package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the same two keys in the same way as LabelTextAdapter but builds PromoFlag1 instead
 * of PromoFlag, so the two are not interchangeable. Both name and text are required.
 */
object NameTextAdapter : Adapter<GetSearchResultsQuery.PromoFlag1> {
    /**
     * This list is separate from the one in LabelTextAdapter, so a key change in one adapter does
     * not carry over to the other.
     */
    val FIELD_NAMES = listOf(
        "name",
        "text"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetSearchResultsQuery.PromoFlag1 {
        var name: String? = null
        var text: String? = null

        // Only "name" and "text" match a branch, and the loop stops at the first selectName result
        // that is neither 0 nor 1.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing name or text leaves its local null, and !! then throws NullPointerException.
        return GetSearchResultsQuery.PromoFlag1(
            name = name!!,
            text = text!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSearchResultsQuery.PromoFlag1
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
}
