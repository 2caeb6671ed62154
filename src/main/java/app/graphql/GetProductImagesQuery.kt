/*
 * Describes the GraphQL query that fetches a product's media gallery by numeric product id. The
 * productId variable is written as an Int, and FetchMediaGalleryAdapter turns the response into
 * Data. Each gallery entry carries optional base and large images, and each image has a type and a
 * url.
 */
package app.graphql

import app.graphql.adapter.FetchMediaGalleryAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class GetProductImagesQuery(
    val productId: Int
) : Query<GetProductImagesQuery.Data> {
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun adapter(): ObjectAdapter<Data> = FetchMediaGalleryAdapter.obj(false)
    /**
     * The list, its entries and every nested field are nullable, so callers must handle a missing
     * gallery, a null entry, or an image with no url.
     */
    data class Data(
        val fetchMediaGallery: List<FetchMediaGallery?>?
    ) : Query.Data

    data class FetchMediaGallery(
        val base: Base?,
        val large: Large?
    )

    data class Base(
        val type: String?,
        val url: String?
    )

    data class Large(
        val type: String?,
        val url: String?
    )

    override fun id(): String {
        return "6a2ad0b7379c9714dd03b12e541e2d4d130d830f330c7cbdd1a99fbd93add97c"
    }

    override fun document(): String {
        return "query GetProductImages(${'$'}productId: Int!) { fetchMediaGallery(product_id: ${'$'}productId) { base { type url } large { type url } } }"
    }

    override fun name(): String {
        return "GetProductImages"
    }

    /**
     * productId is written as an Int to match the Int! variable declared in document().
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("productId")
        IntAdapter.toJson(writer, customScalarAdapters, productId)
    }

}
