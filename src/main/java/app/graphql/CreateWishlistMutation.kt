package app.graphql

import app.checkout.models.CreateWishlistInput
import app.graphql.adapter.CreateWishlistMutationAdapter
import app.graphql.adapter2.FavoritesAdapter
import p3.A_2
import p3.d_2
import p3.p_2
import p3.x_2
import p3.z_2
import s3.g_2

/**
 * The document selects only the id of the created wishlist.
 */
data class CreateWishlistMutation(
    val input: CreateWishlistInput
) : x_2<CreateWishlistMutation.Data> {
    // Adapter that reads the response data
    override fun a(): z_2<Data> = d_2.c(CreateWishlistMutationAdapter, false)
    override fun name(): String = "CreateWishlist"
    // Hash identifying the operation document
    override fun b(): String = "5365c96d33b09f719f124b9dd0ceee9ef10d87dd2883eb4084aee4504c48b845"
    // Operation document
    override fun c(): String =
        "mutation CreateWishlist(${'$'}input: CreateWishlistInput!) { createWishlist(input: ${'$'}input) { wishlist { id } } }"

    // Writes the variables
    override fun d(writer: g_2, customScalarAdapters: p_2) {
        writer.O0("input")
        d_2.c(FavoritesAdapter, false).a(writer, customScalarAdapters, input)
    }

    data class Data(
        val createWishlist: CreateWishlist?
    ) : A_2.a_2

    /**
     * wishlist and its id are non-null, but createWishlist itself is nullable in Data.
     */
    data class CreateWishlist(
        val wishlist: Wishlist
    )

    data class Wishlist(
        val id: String
    )
}
