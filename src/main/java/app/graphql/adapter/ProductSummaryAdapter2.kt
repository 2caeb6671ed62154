package app.graphql.adapter

import app.graphql.GetWishListQuery
import p3.b_2
import p3.d_2
import p3.n_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Wishlist product: six plain fields, then the ConfigurableProduct fields when the typename
 * matches.
 */
object ProductSummaryAdapter2 : b_2<GetWishListQuery.Product> {

  /**
   * Order must match the numbered branches in b: "image" at 2 sets image.
   */
  val RESPONSE_NAMES = listOf("__typename", "sku", "image", "name", "original_price", "special_price")

  override fun b(reader: f_2, customScalarAdapters: p_2): GetWishListQuery.Product {
    var __typename: String? = null
    var sku: String? = null
    var image: GetWishListQuery.Image? = null
    var name: String? = null
    var originalPrice: Double? = null
    var specialPrice: Double? = null
    var onConfigurableProduct: GetWishListQuery.OnConfigurableProduct? = null
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.b(reader, customScalarAdapters)
        1 -> sku = d_2.g.b(reader, customScalarAdapters)
        2 -> image = d_2.b(d_2.c(UrlAdapter2, false)).b(reader, customScalarAdapters)
        3 -> name = d_2.g.b(reader, customScalarAdapters)
        4 -> originalPrice = d_2.h.b(reader, customScalarAdapters)
        5 -> specialPrice = d_2.h.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a typename the ConfigurableProduct check below cannot be made, so reading fails
    // here.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // The ConfigurableProduct fragment fields are only read when the typename matches
    if (n_2.a(n_2.c("ConfigurableProduct"), customScalarAdapters.a.b(), __typename, customScalarAdapters.a)) {
      reader.F0()
      onConfigurableProduct = ConfigurableProductAdapter.fromJson(reader, customScalarAdapters)
    }

    return GetWishListQuery.Product(
        __typename = __typename,
        sku = sku,
        image = image,
        name = name,
        originalPrice = originalPrice,
        specialPrice = specialPrice,
        onConfigurableProduct = onConfigurableProduct,
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2, value: GetWishListQuery.Product) {
    writer.O0("__typename")
    d_2.a.a(writer, customScalarAdapters, value.__typename)
    writer.O0("sku")
    d_2.g.a(writer, customScalarAdapters, value.sku)
    writer.O0("image")
    d_2.b(d_2.c(UrlAdapter2, false)).a(writer, customScalarAdapters, value.image)
    writer.O0("name")
    d_2.g.a(writer, customScalarAdapters, value.name)
    writer.O0("original_price")
    d_2.h.a(writer, customScalarAdapters, value.originalPrice)
    writer.O0("special_price")
    d_2.h.a(writer, customScalarAdapters, value.specialPrice)
    // The fragment's fields follow special_price with no key of their own. Nothing is written when
    // it is null.
    value.onConfigurableProduct?.let {
      ConfigurableProductAdapter.toJson(writer, customScalarAdapters, it)
    }
  }
}
