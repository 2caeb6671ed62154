package app.graphql.adapter

import app.graphql.GetProductsQuery
import p3.b_2
import p3.d_2
import p3.n_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Reads and writes one product item, plus the ConfigurableProduct fields when the item's typename
 * matches.
 */
object ProductDetailsAdapter : b_2<GetProductsQuery.Item> {

  /**
   * Each position is the number of a branch in b, so "url_key" at 4 sets urlKey. Adding or moving
   * a name means renumbering those branches.
   */
  val RESPONSE_NAMES = listOf("__typename", "id", "sku", "name", "url_key", "image", "categories", "description", "special_price", "original_price", "att_fit_details", "att_product_details")

  override fun b(reader: f_2, customScalarAdapters: p_2): GetProductsQuery.Item {
    var __typename: String? = null
    var id: Int? = null
    var sku: String? = null
    var name: String? = null
    var urlKey: String? = null
    var image: GetProductsQuery.Image? = null
    var categories: List<GetProductsQuery.Category?>? = null
    var description: GetProductsQuery.Description? = null
    var specialPrice: Double? = null
    var originalPrice: Double? = null
    var attFitDetails: String? = null
    var attProductDetails: String? = null
    var onConfigurableProduct: GetProductsQuery.OnConfigurableProduct? = null
    while (true) {
      // Any result other than 0 to 11 ends the loop. Fields never seen stay null.
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.b(reader, customScalarAdapters)
        1 -> id = d_2.i.b(reader, customScalarAdapters)
        2 -> sku = d_2.g.b(reader, customScalarAdapters)
        3 -> name = d_2.g.b(reader, customScalarAdapters)
        4 -> urlKey = d_2.g.b(reader, customScalarAdapters)
        5 -> image = d_2.b(d_2.c(LinkAdapter, false)).b(reader, customScalarAdapters)
        6 -> categories = d_2.b(d_2.a(d_2.b(d_2.c(NameAdapter, false)))).b(reader, customScalarAdapters)
        7 -> description = d_2.b(d_2.c(HtmlAdapter, false)).b(reader, customScalarAdapters)
        8 -> specialPrice = d_2.h.b(reader, customScalarAdapters)
        9 -> originalPrice = d_2.h.b(reader, customScalarAdapters)
        10 -> attFitDetails = d_2.g.b(reader, customScalarAdapters)
        11 -> attProductDetails = d_2.g.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // The typename decides whether the ConfigurableProduct fields follow, so an item without one
    // is rejected.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // The ConfigurableProduct fragment fields are only read when the typename matches
    if (n_2.a(n_2.c("ConfigurableProduct"), customScalarAdapters.a.b(), __typename, customScalarAdapters.a)) {
      reader.F0()
      onConfigurableProduct = ConfigurableOptionsAdapter.readConfigurableFields(reader, customScalarAdapters)
    }

    return GetProductsQuery.Item(
        __typename = __typename,
        id = id,
        sku = sku,
        name = name,
        urlKey = urlKey,
        image = image,
        categories = categories,
        description = description,
        specialPrice = specialPrice,
        originalPrice = originalPrice,
        attFitDetails = attFitDetails,
        attProductDetails = attProductDetails,
        onConfigurableProduct = onConfigurableProduct,
    )
  }

  /**
   * Keys use the same names as RESPONSE_NAMES, so output written here reads back through b.
   */
  override fun a(writer: g_2, customScalarAdapters: p_2, value: GetProductsQuery.Item) {
    writer.O0("__typename")
    d_2.a.a(writer, customScalarAdapters, value.__typename)
    writer.O0("id")
    d_2.i.a(writer, customScalarAdapters, value.id)
    writer.O0("sku")
    d_2.g.a(writer, customScalarAdapters, value.sku)
    writer.O0("name")
    d_2.g.a(writer, customScalarAdapters, value.name)
    writer.O0("url_key")
    d_2.g.a(writer, customScalarAdapters, value.urlKey)
    writer.O0("image")
    d_2.b(d_2.c(LinkAdapter, false)).a(writer, customScalarAdapters, value.image)
    writer.O0("categories")
    d_2.b(d_2.a(d_2.b(d_2.c(NameAdapter, false)))).a(writer, customScalarAdapters, value.categories)
    writer.O0("description")
    d_2.b(d_2.c(HtmlAdapter, false)).a(writer, customScalarAdapters, value.description)
    writer.O0("special_price")
    d_2.h.a(writer, customScalarAdapters, value.specialPrice)
    writer.O0("original_price")
    d_2.h.a(writer, customScalarAdapters, value.originalPrice)
    writer.O0("att_fit_details")
    d_2.g.a(writer, customScalarAdapters, value.attFitDetails)
    writer.O0("att_product_details")
    d_2.g.a(writer, customScalarAdapters, value.attProductDetails)
    // The fragment's two keys follow att_product_details with no key of their own. A null fragment
    // writes nothing.
    value.onConfigurableProduct?.let {
      ConfigurableOptionsAdapter.writeConfigurableFields(writer, customScalarAdapters, it)
    }
  }
}
