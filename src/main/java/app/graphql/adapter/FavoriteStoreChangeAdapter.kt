/*
 * Converts the data object of the favorite-store-change mutation to and from JSON. That object has
 * one required field, favoriteStoreChange. Its contents are handed to StashEventAdapter wrapped by
 * obj(false), which opens and closes the nested JSON object around the inner adapter's key loop.
 */
package app.graphql.adapter

import app.graphql.FavoriteStoreChangeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object FavoriteStoreChangeAdapter : Adapter<FavoriteStoreChangeMutation.Data> {
    /**
     * Each key's position in this list is the number selectName returns and the when branch that
     * handles it, so the list order and the branch numbers must stay in step.
     */
    val FIELD_NAMES: List<String> = listOf("favoriteStoreChange")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteStoreChangeMutation.Data {
        var favoriteStoreChange: FavoriteStoreChangeMutation.FavoriteStoreChange? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Any selectName result other than 0 ends the loop. If the key never appeared,
                // favoriteStoreChange is still null, and the !! in the else branch throws
                // NullPointerException instead of returning data without it.
                0 -> favoriteStoreChange = StashEventAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> return FavoriteStoreChangeMutation.Data(favoriteStoreChange = favoriteStoreChange!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteStoreChangeMutation.Data) {
        writer.name("favoriteStoreChange")
        // There is no nullable() in this chain because the property is non-null, so the nested
        // event is always written as an object.
        StashEventAdapter.obj(false).toJson(writer, customScalarAdapters, value.favoriteStoreChange)
    }
}
