/*
 * Turns the JSON object that holds card_content into GetPromoDetailsQuery.StaticContent and back.
 * Reading keeps the nested value in a local variable while the name loop runs, and builds the
 * result only after the loop ends.
 */
package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * A promo's static content: the required card_content, through ShareContentAdapter.
 */
object CardContentAdapter2 : Adapter<GetPromoDetailsQuery.StaticContent> {
    /**
     * A name's position in this list is its branch number in fromJson, so card_content is 0.
     */
    val RESPONSE_NAMES = listOf("card_content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPromoDetailsQuery.StaticContent {
        var cardContent: GetPromoDetailsQuery.CardContent? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If card_content appears twice, the later value overwrites the earlier one.
                0 -> cardContent = ShareContentAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If card_content never appeared, !! throws a NullPointerException and the whole parse
        // fails.
        return GetPromoDetailsQuery.StaticContent(cardContent = cardContent!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPromoDetailsQuery.StaticContent) {
        writer.name("card_content")
        ShareContentAdapter.obj(false).toJson(writer, customScalarAdapters, value.cardContent)
    }
}
