/*
 * Converts one wish list product between JSON and GetWishListQuery.Product, with the same two-pass
 * shape as ProductDetailsAdapter. It walks the base fields once and requires __typename. For a
 * ConfigurableProduct, it rewinds and walks the same object again with ConfigurableProductAdapter
 * to fill onConfigurableProduct. The image goes through UrlAdapter2, and both prices are nullable
 * doubles. toJson mirrors this, appending the configurable fields into the same object only when
 * they are present.
 */
package app.graphql.adapter

import app.graphql.GetWishListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

object ProductSummaryAdapter2 : Adapter<GetWishListQuery.Product> {

  /**
   * Index order must match the when branches below. For example, "original_price" at 4 fills
   * originalPrice and "special_price" at 5 fills specialPrice, which is the reverse of
   * ProductDetailsAdapter's key order.
   */
  val RESPONSE_NAMES = listOf("__typename", "sku", "image", "name", "original_price", "special_price")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWishListQuery.Product {
    var __typename: String? = null
    var sku: String? = null
    var image: GetWishListQuery.Image? = null
    var name: String? = null
    var originalPrice: Double? = null
    var specialPrice: Double? = null
    // This is filled only in the second pass below and stays null for every other typename.
    var onConfigurableProduct: GetWishListQuery.OnConfigurableProduct? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> image = UrlAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> originalPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> specialPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a typename the fragment test cannot run, so a missing key throws instead of
    // producing a product.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // The ConfigurableProduct fragment fields are only read when the typename matches
    if (possibleTypes("ConfigurableProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      // ConfigurableProductAdapter.fromJson is called directly, with no obj() wrapper, on a reader
      // that is already inside this product's object and rewound to its first name.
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

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishListQuery.Product) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("sku")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
    writer.name("image")
    UrlAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("original_price")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.originalPrice)
    writer.name("special_price")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.specialPrice)
    // The configurable fields are written inline into this object, and nothing is written for a
    // null value. As a result, the configurable keys appear only for configurable products.
    value.onConfigurableProduct?.let {
      ConfigurableProductAdapter.toJson(writer, customScalarAdapters, it)
    }
  }
}
