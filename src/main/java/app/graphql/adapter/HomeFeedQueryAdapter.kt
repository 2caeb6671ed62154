/*
 * Converts the home-feed query's Data to and from JSON, where getHomeFeedData is an array whose
 * elements are each read and written by CampaignGroupAdapter.
 */
package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery.GetHomeFeedDatum
import app.graphql.GetHomeFeedDataQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * getHomeFeedData must be present, since a missing key makes the !! on return throw
 * NullPointerException. The list is List<GetHomeFeedDatum>, so entries are not nullable.
 */
object HomeFeedQueryAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("getHomeFeedData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _getHomeFeedData: List<GetHomeFeedDatum>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list() expects a JSON array here, and obj(false) reads each element as an object
                // without buffering it first.
                0 -> _getHomeFeedData =
                    CampaignGroupAdapter.obj(false).list().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return Data(
            getHomeFeedData = _getHomeFeedData!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("getHomeFeedData")
        // The key is always written, and an empty list becomes an empty JSON array.
        CampaignGroupAdapter.obj(false).list()
            .toJson(writer, customScalarAdapters, value.getHomeFeedData)
    }
}
