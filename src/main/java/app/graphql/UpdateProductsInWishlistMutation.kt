package app.graphql

import app.checkout.models.WishlistItemUpdateInput
import app.graphql.adapter.UpdateWishlistMutationAdapter
import app.graphql.adapter2.WishlistItemInputAdapter
import java.io.IOException

data class UpdateProductsInWishlistMutation(
    val wishlistId: String,
    val wishlistItems: List<WishlistItemUpdateInput>
) : p3.x_2<UpdateProductsInWishlistMutation.Data> {
    override fun a(): p3.z_2<Data> = p3.d_2.c(UpdateWishlistMutationAdapter, false)

    override fun b(): String =
        "19150149ebcca2e38ae7c4104bee2d1ecdd265453a1bca67836f92927805884c"

    override fun c(): String =
        """
        mutation updateProductsInWishlist(${'$'}wishlistId: ID!, ${'$'}wishlistItems: [WishlistItemUpdateInput!]!) { updateProductsInWishlist(wishlistId: ${'$'}wishlistId, wishlistItems: ${'$'}wishlistItems) { wishlist { id } user_errors { message } } }
        """.trimIndent()

    /**
     * The lowercase name matches the operation name in the mutation text exactly.
     */
    override fun name(): String = "updateProductsInWishlist"

    @Throws(IOException::class)
    override fun d(writer: s3.g_2, customScalarAdapters: p3.p_2) {
        writer.O0("wishlistId")
        // wishlistId is a Kotlin String sent for the GraphQL ID! variable.
        p3.d_2.a.a(writer, customScalarAdapters, wishlistId)
        writer.O0("wishlistItems")
        // The non-null element type of the list corresponds to the [WishlistItemUpdateInput!]!
        // declaration.
        p3.d_2.a(p3.d_2.c(WishlistItemInputAdapter, false)).a(writer, customScalarAdapters, wishlistItems)
    }

    data class Data(val updateProductsInWishlist: UpdateProductsInWishlist?) : p3.A_2.a_2

    /**
     * user_errors is declared non-null but may be empty. wishlist may be null.
     */
    data class UpdateProductsInWishlist(
        val wishlist: Wishlist?,
        val user_errors: List<User_error?>
    )

    data class User_error(
        val message: String
    )

    data class Wishlist(
        val id: String
    )
}
