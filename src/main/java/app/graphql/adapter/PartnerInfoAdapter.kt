package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import app.graphql.WriteHelper
import p3.Adapter
import p3.Adapters
import p3.CustomScalarAdapters
import s3.JsonReader
import s3.JsonWriter

object PartnerInfoAdapter : Adapter<GetHomeFeedDataQuery.PartnerInfo> {

    @JvmField
    val keys = listOf("id", "name")


    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetHomeFeedDataQuery.PartnerInfo
    ) {
        writer.name("id")
        // The helper also writes the "name" name, so the next line writes only the value.
        WriteHelper.writeIntThenName(value.id, Adapters.IntAdapter, writer, customScalarAdapters, "name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeFeedDataQuery.PartnerInfo {
        var id: Int? = null
        var name: String? = null

        while (true) {
            when (reader.selectName(keys)) {
                0 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required; a missing "id" or "name" makes !! throw a
        // NullPointerException.
        return GetHomeFeedDataQuery.PartnerInfo(
            id = id!!,
            name = name!!
        )

    }
}
