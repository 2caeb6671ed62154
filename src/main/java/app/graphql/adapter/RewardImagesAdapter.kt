/*
 * Converts a reward's additional image between JSON and GetRewardDetailsQuery.AdditionalImage,
 * reading the single untyped field as a string.
 */
package app.graphql.adapter

import app.graphql.GetRewardDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A reward's additional_images entry, read and written as AdditionalImagesAdapter does for the
 * home feed.
 */
object RewardImagesAdapter : Adapter<GetRewardDetailsQuery.AdditionalImage> {
    val RESPONSE_NAMES = listOf("additional_images")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRewardDetailsQuery.AdditionalImage) {
        writer.name("additional_images")
        // AnyAdapter writes the stored string back as a JSON string.
        AnyAdapter.toJson(writer, customScalarAdapters, value.additionalImages)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRewardDetailsQuery.AdditionalImage {
        var additionalImages: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter can return any JSON value, but the cast accepts only a string. A
                // number, object or JSON null throws here.
                0 -> additionalImages = AnyAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // When "additional_images" is absent, the !! throws a NullPointerException.
        return GetRewardDetailsQuery.AdditionalImage(additionalImages = additionalImages!!)
    }
}
