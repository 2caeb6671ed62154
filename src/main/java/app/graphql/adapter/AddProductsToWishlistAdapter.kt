package app.graphql.adapter

import app.graphql.AddProductsToWishlistMutation.AddProductsToWishlistData
import app.graphql.AddProductsToWishlistMutation.AddProductsToWishlistPayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * addProductsToWishlist stays null when absent. The payload's own user_errors is still required by
 * WishlistResultAdapter2 once this key is present.
 */
object AddProductsToWishlistAdapter : Adapter<AddProductsToWishlistData> {
    val RESPONSE_NAMES = listOf("addProductsToWishlist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProductsToWishlistData {
        var _addProductsToWishlist: AddProductsToWishlistPayload? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _addProductsToWishlist =
                    WishlistResultAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return AddProductsToWishlistData(
            addProductsToWishlist = _addProductsToWishlist
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddProductsToWishlistData) {
        writer.name("addProductsToWishlist")
        WishlistResultAdapter2.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.addProductsToWishlist)
    }
}
