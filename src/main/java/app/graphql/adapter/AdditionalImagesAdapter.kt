package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.GetHomeFeedDataQuery
import app.json.JsonReader2
import app.json.JsonWriter

object AdditionalImagesAdapter : Adapter<GetHomeFeedDataQuery.AdditionalImage> {
    /**
     * The value under this key is held as one String.
     */
    val RESPONSE_NAMES = listOf("additional_images")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeFeedDataQuery.AdditionalImage) {
        writer.name("additional_images")
        Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.additionalImage)
    }

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetHomeFeedDataQuery.AdditionalImage {
        var additionalImage: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The cast throws when anyAdapter returns null or anything other than a String.
                0 -> additionalImage = Adapters.anyAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }
        return GetHomeFeedDataQuery.AdditionalImage(
                additionalImage = additionalImage!!
        )
    }
}
