/*
 * Converts one product item of the products query between JSON and GetProductsQuery.Item. fromJson
 * reads the base fields in one pass and requires __typename. When that typename satisfies the
 * ConfigurableProduct test, it rewinds the same object and hands it to ConfigurableOptionsAdapter
 * for a second pass that fills onConfigurableProduct. Nested image, categories and description go
 * through LinkAdapter, NameAdapter and HtmlAdapter. toJson writes the base keys and, only for a
 * non-null onConfigurableProduct, appends the configurable keys into the same object rather than
 * under a separate key.
 */
package app.graphql.adapter

import app.graphql.GetProductsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

object ProductDetailsAdapter : Adapter<GetProductsQuery.Item> {

  /**
   * Index 0 is __typename, and every later index must line up with the when branch of the same
   * number. For example, "special_price" at 8 fills specialPrice.
   */
  val RESPONSE_NAMES = listOf("__typename", "id", "sku", "name", "url_key", "image", "categories", "description", "special_price", "original_price", "att_fit_details", "att_product_details")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Item {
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
    // The first loop never sets this. Only the second pass after the typename check can fill it,
    // so it stays null for any other product type.
    var onConfigurableProduct: GetProductsQuery.OnConfigurableProduct? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unlike the other scalars here, __typename is read with the non-null StringAdapter, and
        // the type check below relies on its value.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> urlKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> image = LinkAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        // categories may be null as a whole and may also hold null entries. Each non-null entry is
        // an object decoded by NameAdapter.
        6 -> categories = NameAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        7 -> description = HtmlAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        8 -> specialPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        9 -> originalPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        10 -> attFitDetails = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> attProductDetails = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // This check runs before the fragment test because evaluate compares against this typename. An
    // item with no __typename key therefore fails here instead of being built without one.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // The ConfigurableProduct fragment fields are only read when the typename matches
    if (possibleTypes("ConfigurableProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      // rewind moves the reader back to the first name of this item's object. That lets the
      // configurable keys, which the first loop skipped as unlisted names, be read in a second
      // walk.
      reader.rewind()
      // The helper loops until no names remain, so the reader again ends at the close of this
      // item, just as it does when no rewind happens.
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
   * Base keys are written in RESPONSE_NAMES order, always including nullable ones as explicit
   * nulls.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Item) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("sku")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("url_key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlKey)
    writer.name("image")
    LinkAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
    writer.name("categories")
    NameAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.categories)
    writer.name("description")
    HtmlAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.description)
    writer.name("special_price")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.specialPrice)
    writer.name("original_price")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.originalPrice)
    writer.name("att_fit_details")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.attFitDetails)
    writer.name("att_product_details")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.attProductDetails)
    // A null onConfigurableProduct writes nothing, so non-configurable items get no
    // configurable_options or variants keys at all. A configurable item gets both keys, even when
    // their values are null.
    value.onConfigurableProduct?.let {
      ConfigurableOptionsAdapter.writeConfigurableFields(writer, customScalarAdapters, it)
    }
  }
}
