/*
 * Builds the GraphQL mutation that changes items already in one wishlist and reports per-item
 * failures. serializeVariables writes wishlistId and then the item list. The reply is parsed into
 * Data, which carries the wishlist id and any user errors.
 */
package app.graphql

import app.checkout.models.WishlistItemUpdateInput
import app.graphql.adapter.UpdateWishlistMutationAdapter
import app.graphql.adapter2.WishlistItemInputAdapter
import java.io.IOException
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class UpdateProductsInWishlistMutation(
    val wishlistId: String,
    val wishlistItems: List<WishlistItemUpdateInput>
) : Mutation<UpdateProductsInWishlistMutation.Data> {
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun adapter(): ObjectAdapter<Data> = UpdateWishlistMutationAdapter.obj(false)

    override fun id(): String =
        "19150149ebcca2e38ae7c4104bee2d1ecdd265453a1bca67836f92927805884c"

    override fun document(): String =
        """
        mutation updateProductsInWishlist(${'$'}wishlistId: ID!, ${'$'}wishlistItems: [WishlistItemUpdateInput!]!) { updateProductsInWishlist(wishlistId: ${'$'}wishlistId, wishlistItems: ${'$'}wishlistItems) { wishlist { id } user_errors { message } } }
        """.trimIndent()

    /**
     * Lowercase to match the operation name declared in document().
     */
    override fun name(): String = "updateProductsInWishlist"

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("wishlistId")
        // The ID! variable goes through StringAdapter because GraphQL serialises IDs as JSON
        // strings.
        StringAdapter.toJson(writer, customScalarAdapters, wishlistId)
        writer.name("wishlistItems")
        // list() wraps the item adapter so the values go out as a JSON array, one object per
        // element; an empty list is written as [].
        WishlistItemInputAdapter.obj(false).list().toJson(writer, customScalarAdapters, wishlistItems)
    }

    data class Data(val updateProductsInWishlist: UpdateProductsInWishlist?) : Mutation.Data

    /**
     * userErrors is never null, though it may be empty, while wishlist may be null.
     */
    data class UpdateProductsInWishlist(
        val wishlist: Wishlist?,
        val userErrors: List<UserError?>
    )

    data class UserError(
        val message: String
    )

    data class Wishlist(
        val id: String
    )
}
