package app.graphql

import app.graphql.adapter.FetchMediaGalleryAdapter
import p3.A_2
import p3.E_2
import p3.d_2
import p3.p_2
import p3.z_2
import s3.g_2

data class GetProductImagesQuery(
    val productId: Int
) : E_2<GetProductImagesQuery.Data> {
    override fun a(): z_2 = d_2.c(FetchMediaGalleryAdapter, false)
    /**
     * The list, each entry's base and large, and their type and url are all nullable, so callers
     * must handle missing images.
     */
    data class Data(
        val fetchMediaGallery: List<FetchMediaGallery>?
    ) : A_2.a_2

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

    override fun b(): String {
        return "6a2ad0b7379c9714dd03b12e541e2d4d130d830f330c7cbdd1a99fbd93add97c"
    }

    override fun c(): String {
        // The argument is named product_id, but the variable stays productId. d() must write that
        // variable name.
        return "query GetProductImages(${'$'}productId: Int!) { fetchMediaGallery(product_id: ${'$'}productId) { base { type url } large { type url } } }"
    }

    override fun name(): String {
        return "GetProductImages"
    }

    override fun d(writer: g_2, customScalarAdapters: p_2) {
        writer.O0("productId")
        d_2.b.a(writer, customScalarAdapters, productId)
    }

}
