package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PromoAdapter : Adapter<GetPromoDetailsQuery.GetSingleCard> {

    val RESPONSE_NAMES = listOf("promo")

    /**
     * Write [value] to JSON as an object of this adapter is assigned to a named field in an object
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPromoDetailsQuery.GetSingleCard,
    ) {
        writer.name("promo")
        // nullable() lets promo be written and read as JSON null. CampaignAdapter only ever sees
        // non-null objects.
        CampaignAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.promo)
    }

    /**
     * Reads from JSON as an item of this adapter is assigned to a named field in an object
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPromoDetailsQuery.GetSingleCard {
        var promo: GetPromoDetailsQuery.Promo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> promo = CampaignAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // promo is optional. A card whose "promo" is null or absent is still built, with promo =
        // null.
        return GetPromoDetailsQuery.GetSingleCard(
            promo = promo
        )
    }
}
