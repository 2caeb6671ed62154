/*
 * Converts the data object of the add-products-to-wishlist mutation between JSON and Data, passing
 * the single addProductsToWishlist field to WishlistResultAdapter2 in both directions.
 */
package app.graphql.adapter

import app.graphql.AddProductsToWishlistMutation.Data
import app.graphql.AddProductsToWishlistMutation.AddProductsToWishlist
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AddProductsToWishlistAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("addProductsToWishlist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _addProductsToWishlist: AddProductsToWishlist? = null
        while (true) {
            // selectName gives 0 while the next key is addProductsToWishlist, and any other result
            // ends the loop; a repeated key overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _addProductsToWishlist =
                    WishlistResultAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return Data(
            addProductsToWishlist = _addProductsToWishlist
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("addProductsToWishlist")
        // nullable() writes a JSON null when the field is null, so the key is always present in
        // the output.
        WishlistResultAdapter2.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.addProductsToWishlist)
    }
}
