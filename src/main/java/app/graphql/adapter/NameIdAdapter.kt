/*
 * Converts the partner info of GetRewardDetailsQuery, a required name and id, between JSON and
 * GetRewardDetailsQuery.PartnerInfo.
 */
package app.graphql.adapter

import app.graphql.GetRewardDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameIdAdapter : Adapter<GetRewardDetailsQuery.PartnerInfo> {
    val RESPONSE_NAMES = listOf("name", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRewardDetailsQuery.PartnerInfo {
        var name: String? = null
        var id: Int? = null

        while (true) {
            // Unlike the other adapters here, the values go through the non-null StringAdapter and
            // IntAdapter. A JSON null for either key is therefore not accepted when that value is
            // read.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        // The locals start as null. If the response omits name or id, the !! raises a
        // NullPointerException instead of producing a PartnerInfo with missing data.
        return GetRewardDetailsQuery.PartnerInfo(name = name!!, id = id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRewardDetailsQuery.PartnerInfo) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

}
