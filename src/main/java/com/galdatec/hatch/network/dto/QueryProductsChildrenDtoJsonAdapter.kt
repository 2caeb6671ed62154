/*
 * Converts QueryProductsChildrenDto to and from a JSON object keyed item, c_size and available.
 * fromJson gathers values in any key order, skips unknown keys and builds the object after
 * endObject. item and available must be present and non-null, while c_size may be null or missing.
 * toJson writes the three keys back in a fixed order.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class QueryProductsChildrenDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QueryProductsChildrenDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("item", "c_size", "available")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "item")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "c_size")

  /**
   * Although this is the primitive boolean adapter, the null check after reading still turns a
   * JSON null into an unexpectedNull error rather than false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "available")

  override fun fromJson(reader: JsonReader): QueryProductsChildrenDto? {
    var item: String? = null
    var cSize: String? = null
    var available: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          item = stringAdapter.fromJson(reader)
          if (item == null) {
            throw Util.unexpectedNull("item", "item", reader)
          }
        }
        // A null value and an absent key both leave cSize null.
        1 -> cSize = nullableStringAdapter.fromJson(reader)
        2 -> {
          available = booleanAdapter.fromJson(reader)
          if (available == null) {
            throw Util.unexpectedNull("available", "available", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis throws run only when a required key never appeared; a missing item is reported
    // before a missing available.
    return QueryProductsChildrenDto(
        item = item ?: throw Util.missingProperty("item", "item", reader),
        c_size = cSize,
        available = available ?: throw Util.missingProperty("available", "available",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: QueryProductsChildrenDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    stringAdapter.toJson(writer, `value_`.item)
    writer.name("c_size")
    nullableStringAdapter.toJson(writer, `value_`.c_size)
    writer.name("available")
    booleanAdapter.toJson(writer, `value_`.available)
    writer.endObject()
  }

  /**
   * 46 is the length of GeneratedJsonAdapter(QueryProductsChildrenDto): 21 + 24 + 1.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("QueryProductsChildrenDto").append(')')
    }
}
