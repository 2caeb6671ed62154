package app.graphql.adapter

import app.graphql.GetMayWeSuggestQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PromoFlagAdapter : Adapter<GetMayWeSuggestQuery.PromoFlag> {

    /**
     * "name" is index 0 and "text" is index 1, matching the branches below.
     */
    val RESPONSE_NAMES = listOf("name", "text")

    /**
     * Write [value] to JSON as an object of this adapter is assigned to a named field in an object
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMayWeSuggestQuery.PromoFlag,
    ) {
        // Both fields are non-null strings, written with StringAdapter and never as JSON null.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }

    /**
     * Reads from JSON as an item of this adapter is assigned to a named field in an object
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMayWeSuggestQuery.PromoFlag {
        var name: String? = null
        var text: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "name" or "text" throws at the !!. Since Product requires promo_flags as a
        // list of these, one incomplete flag fails the whole product.
        return GetMayWeSuggestQuery.PromoFlag(
            name = name!!,
            text = text!!
        )
    }
}
