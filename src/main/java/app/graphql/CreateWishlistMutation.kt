/*
 * Defines the CreateWishlist mutation, which sends a single required input object and reads back
 * only the new wishlist's id. serializeVariables writes the input through FavoritesAdapter, and
 * adapter() parses the response into Data.
 */
package app.graphql

import app.checkout.models.CreateWishlistInput
import app.graphql.adapter.CreateWishlistMutationAdapter
import app.graphql.adapter2.FavoritesAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class CreateWishlistMutation(
    val input: CreateWishlistInput
) : Mutation<CreateWishlistMutation.Data> {
    // Adapter that reads the response data
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun adapter(): ObjectAdapter<Data> = CreateWishlistMutationAdapter.obj(false)
    override fun name(): String = "CreateWishlist"
    // Hash identifying the operation document
    override fun id(): String = "5365c96d33b09f719f124b9dd0ceee9ef10d87dd2883eb4084aee4504c48b845"
    // Operation document
    override fun document(): String =
        "mutation CreateWishlist(${'$'}input: CreateWishlistInput!) { createWishlist(input: ${'$'}input) { wishlist { id } } }"

    // Writes the variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // The CreateWishlistInput is written as the object value of the required $input variable.
        FavoritesAdapter.obj(false).toJson(writer, customScalarAdapters, input)
    }

    data class Data(
        val createWishlist: CreateWishlist?
    ) : Mutation.Data

    /**
     * createWishlist may be null, but wishlist and its id are typed non-null. The id here is a
     * String, whereas the address types use Int ids.
     */
    data class CreateWishlist(
        val wishlist: Wishlist
    )

    data class Wishlist(
        val id: String
    )
}
