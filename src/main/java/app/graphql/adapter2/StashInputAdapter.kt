/*
 * Writes a favorite-store change as a stash envelope: stashId, a fixed ANDROID platform, the
 * version, and a payload object built by StoreAdapter. The same envelope keys appear, in the same
 * order, in StashPayloadAdapter and StashVersionAdapter.
 */
package app.graphql.adapter2

import app.checkout.models.FavoriteStoreChangeInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object StashInputAdapter : Adapter<FavoriteStoreChangeInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteStoreChangeInput {
        throw UnsupportedOperationException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteStoreChangeInput) {
        writer.name("stashId")
        StringAdapter.toJson(writer, customScalarAdapters, value.stashId)
        writer.name("platform")
        // The platform value ignores the input and is always ANDROID.
        StringAdapter.toJson(writer, customScalarAdapters, "ANDROID")
        writer.name("version")
        StringAdapter.toJson(writer, customScalarAdapters, value.version)
        writer.name("payload")
        // obj(false) supplies the braces around StoreAdapter's storeId and storeCountry fields.
        StoreAdapter.obj(false).toJson(writer, customScalarAdapters, value.payload)
    }

}
