/*
 * Writes a favorite-store payload as two string fields, storeId then storeCountry.
 * StashInputAdapter nests it under its payload key, and it cannot parse a payload back.
 */
package app.graphql.adapter2

import app.checkout.models.FavoriteStorePayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StoreAdapter : Adapter<FavoriteStorePayload> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteStorePayload {
        throw UnsupportedOperationException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteStorePayload) {
        writer.name("storeId")
        // Both fields go through StringAdapter, so each must be non-null and is written as a JSON
        // string.
        StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
        writer.name("storeCountry")
        StringAdapter.toJson(writer, customScalarAdapters, value.storeCountry)
    }

}
