package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object GetSingleCardAdapter2 : Adapter<GetPromoDetailsQuery.Data> {

    val RESPONSE_NAMES = listOf("getSingleCard")

    /**
     * Write [value] to JSON as an object of this adapter is assigned to a named field in an object
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPromoDetailsQuery.Data,
    ) {
        writer.name("getSingleCard")
        // getSingleCard is written as a non-null object through PromoAdapter. Only the promo
        // inside it may be null.
        PromoAdapter.obj().toJson(writer, customScalarAdapters, value.getSingleCard)
    }

    /**
     * Reads from JSON as an item of this adapter is assigned to a named field in an object
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPromoDetailsQuery.Data {
        var getSingleCard: GetPromoDetailsQuery.GetSingleCard? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> getSingleCard = PromoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without "getSingleCard" throws at the !!, so GetPromoDetailsQuery.Data always
        // holds a card.
        return GetPromoDetailsQuery.Data(
            getSingleCard = getSingleCard!!
        )
    }
}
