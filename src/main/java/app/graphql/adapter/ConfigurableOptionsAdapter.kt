package app.graphql.adapter

import app.graphql.GetProductsQuery
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Not a b_2 adapter. ProductDetailsAdapter calls it only after the typename matched
 * ConfigurableProduct, on the item's own reader and writer.
 */
object ConfigurableOptionsAdapter {

  val RESPONSE_NAMES = listOf("configurable_options", "variants")

  fun readConfigurableFields(reader: f_2, customScalarAdapters: p_2): GetProductsQuery.OnConfigurableProduct {
    var configurableOptions: List<GetProductsQuery.ConfigurableOption?>? = null
    var variants: List<GetProductsQuery.Variant?>? = null
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        // Both lists and their entries may be null. A missing key leaves the list null.
        0 -> configurableOptions = d_2.b(d_2.a(d_2.b(d_2.c(ProductAttributeAdapter, false)))).b(reader, customScalarAdapters)
        1 -> variants = d_2.b(d_2.a(d_2.b(d_2.c(ProductWrapperAdapter2, false)))).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetProductsQuery.OnConfigurableProduct(
        configurableOptions = configurableOptions,
        variants = variants,
    )
  }

  /**
   * Writes only these two keys, which sit among the item's own fields.
   */
  fun writeConfigurableFields(writer: g_2, customScalarAdapters: p_2, value: GetProductsQuery.OnConfigurableProduct) {
    writer.O0("configurable_options")
    d_2.b(d_2.a(d_2.b(d_2.c(ProductAttributeAdapter, false)))).a(writer, customScalarAdapters, value.configurableOptions)
    writer.O0("variants")
    d_2.b(d_2.a(d_2.b(d_2.c(ProductWrapperAdapter2, false)))).a(writer, customScalarAdapters, value.variants)
  }
}
