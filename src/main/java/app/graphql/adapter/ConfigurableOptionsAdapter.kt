/*
 * Reads and writes the two extra fields an item carries when it is a ConfigurableProduct.
 * configurable_options goes through ProductAttributeAdapter and variants through
 * ProductWrapperAdapter2, each as a nullable list of nullable objects. Both functions work on the
 * item's object in place, without opening or closing it themselves.
 */
package app.graphql.adapter

import app.graphql.GetProductsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Not an Adapter. ProductDetailsAdapter calls it only after the typename matched
 * ConfigurableProduct, on the item's own reader and writer.
 */
object ConfigurableOptionsAdapter {

  val RESPONSE_NAMES = listOf("configurable_options", "variants")

  /**
   * The reader arrives rewound to the item's first name, so selectName also meets the base item
   * keys. Those keys are not in RESPONSE_NAMES and are passed over, and the loop ends at the end
   * of the item. Either field that is absent comes back null.
   */
  fun readConfigurableFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.OnConfigurableProduct {
    var configurableOptions: List<GetProductsQuery.ConfigurableOption?>? = null
    var variants: List<GetProductsQuery.Variant?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> configurableOptions = ProductAttributeAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> variants = ProductWrapperAdapter2.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetProductsQuery.OnConfigurableProduct(
        configurableOptions = configurableOptions,
        variants = variants,
    )
  }

  /**
   * This writes into the object that ProductDetailsAdapter.toJson already has open, after that
   * object's own keys. Both keys are always written, with null for an absent list.
   */
  fun writeConfigurableFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.OnConfigurableProduct) {
    writer.name("configurable_options")
    ProductAttributeAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.configurableOptions)
    writer.name("variants")
    ProductWrapperAdapter2.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.variants)
  }
}
