/*
 * Converts GetHomeFeedDataQuery.AdditionalImage to and from JSON as one required string under
 * "additional_images", passed through AnyAdapter.
 */
package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AdditionalImagesAdapter : Adapter<GetHomeFeedDataQuery.AdditionalImage> {
    val RESPONSE_NAMES = listOf("additional_images")
    /**
     * Only the field name and value are written here; the caller supplies the braces of the
     * surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeFeedDataQuery.AdditionalImage) {
        writer.name("additional_images")
        AnyAdapter.toJson(writer, customScalarAdapters, value.additionalImages)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeFeedDataQuery.AdditionalImage {
        var additionalImage: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> additionalImage = AnyAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // If the key never appeared, additionalImage is still null and the !! throws, so an
        // AdditionalImage is never built without its string.
        return GetHomeFeedDataQuery.AdditionalImage(
                additionalImages = additionalImage!!
        )
    }
}
