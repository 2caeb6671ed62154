package app.graphql.adapter

import app.graphql.FavoriteStoreChangeMutation
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Top-level data of the mutation. The favoriteStoreChange object is required, so a response
 * without it throws NullPointerException in b rather than yielding an empty Data.
 */
object FavoriteStoreChangeAdapter : b_2<FavoriteStoreChangeMutation.Data> {
    val FIELD_NAMES: List<String> = listOf("favoriteStoreChange")

    override fun b(reader: f_2, customScalarAdapters: p_2): FavoriteStoreChangeMutation.Data {
        var favoriteStoreChange: FavoriteStoreChangeMutation.FavoriteStoreChange? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                // The nested object is delegated to StashEventAdapter, which enforces its own
                // required fields.
                0 -> favoriteStoreChange = d_2.c(StashEventAdapter, false).b(reader, customScalarAdapters)
                else -> return FavoriteStoreChangeMutation.Data(favoriteStoreChange = favoriteStoreChange!!)
            }
        }
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: FavoriteStoreChangeMutation.Data) {
        writer.O0("favoriteStoreChange")
        d_2.c(StashEventAdapter, false).a(writer, customScalarAdapters, value.favoriteStoreChange)
    }
}
