/*
 * Converts a home-feed partner record, a required integer id and a required name, between JSON and
 * PartnerInfo.
 */
package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import app.graphql.WriteHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PartnerInfoAdapter : Adapter<GetHomeFeedDataQuery.PartnerInfo> {

    @JvmField
    val keys = listOf("id", "name")


    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetHomeFeedDataQuery.PartnerInfo
    ) {
        writer.name("id")
        // The next line writes the name value with no writer.name call of its own, so it relies on
        // this helper having written the "name" key after the id.
        WriteHelper.writeIntThenName(value.id, IntAdapter, writer, customScalarAdapters, "name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeFeedDataQuery.PartnerInfo {
        var id: Int? = null
        var name: String? = null

        // The loop runs until selectName returns something other than 0 or 1, such as at the end
        // of the object.
        while (true) {
            when (reader.selectName(keys)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required: if either key never appeared, !! throws NullPointerException
        // instead of building a partial object.
        return GetHomeFeedDataQuery.PartnerInfo(
            id = id!!,
            name = name!!
        )

    }
}
