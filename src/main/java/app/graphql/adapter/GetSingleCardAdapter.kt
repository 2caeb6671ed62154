/*
 * Reads and writes the top-level data of GetActivityDetailsQuery, whose only key is getSingleCard,
 * and hands the nested object to ActivityWrapperAdapter.
 */
package app.graphql.adapter

import app.graphql.GetActivityDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object GetSingleCardAdapter : Adapter<GetActivityDetailsQuery.Data> {
    val FIELD_NAMES = listOf("getSingleCard")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetActivityDetailsQuery.Data {
        var getSingleCard: GetActivityDetailsQuery.GetSingleCard? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Unlike the inner activity key, this value has no nullable() wrapper, so it must
                // be an object.
                0 -> getSingleCard = ActivityWrapperAdapter
                    .obj(false)
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // getSingleCard is required: if the key never appears, !! throws NullPointerException
        // instead of building Data.
        return GetActivityDetailsQuery.Data(getSingleCard!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetActivityDetailsQuery.Data
    ) {
        writer.name("getSingleCard")
        ActivityWrapperAdapter.obj(false)
            .toJson(writer, customScalarAdapters, value.getSingleCard)
    }
}
