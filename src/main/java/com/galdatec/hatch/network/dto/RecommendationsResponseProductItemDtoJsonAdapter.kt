/*
 * Converts JSON objects to and from RecommendationsResponseProductItemDto with Moshi, using
 * fifteen snake_case keys. fromJson matches each key by its index in options and reads the value
 * with one of five typed adapters built once per adapter instance. While reading, a bit mask
 * records which of the two list fields with defaults appeared. If both appeared, fromJson calls
 * the primary constructor; otherwise it calls Kotlin's defaults constructor by reflection and
 * caches that constructor in constructorRef. toJson writes every property back in declaration
 * order through the same adapters.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class RecommendationsResponseProductItemDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<RecommendationsResponseProductItemDto>() {
  /**
   * The key order fixes the indexes that selectName returns, so the branches in fromJson must
   * follow it; for example "price" is index 6 and "stock_quantity" is index 12.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "sku", "name", "product_url", "image_url", "category_names", "price",
      "final_price", "size", "color", "brand", "promotion_flag", "stock_quantity", "product_group",
      "product_group_id")

  /**
   * The last argument names the property in Moshi's error messages; each adapter is shared by
   * every field of its type, so intAdapter also reads and writes stock_quantity.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sku")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "product_url")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "category_names")

  /**
   * Uses the boxed Integer type so that product_group_id can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "product_group_id")

  @Volatile
  private var constructorRef: Constructor<RecommendationsResponseProductItemDto>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("RecommendationsResponseProductItemDto").append(')') }

  public override fun fromJson(reader: JsonReader): RecommendationsResponseProductItemDto {
    var id: Int? = null
    var sku: String? = null
    var name: String? = null
    var product_url: String? = null
    var image_url: String? = null
    var category_names: List<String>? = null
    var price: String? = null
    var final_price: String? = null
    var size: String? = null
    var color: String? = null
    var brand: String? = null
    var promotion_flag: List<String>? = null
    var stock_quantity: Int? = null
    var product_group: String? = null
    var product_group_id: Int? = null
    // Starts with all bits set. A set bit tells the defaults constructor to use the declared
    // default for that parameter position, and only bit 5 (category_names) and bit 11
    // (promotion_flag) are ever cleared.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required field fails here with unexpectedNull, while a key that
          // never appears is caught after the loop by missingProperty.
          id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }

        1 -> {
          sku = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sku", "sku", reader)
        }

        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
              reader)
        }

        3 -> product_url = nullableStringAdapter.fromJson(reader)
        4 -> image_url = nullableStringAdapter.fromJson(reader)
        5 -> {
          category_names = nullableListOfStringAdapter.fromJson(reader)
          // Clears bit 5 (0x20) even when the value is JSON null, so an explicit null yields a
          // null list rather than emptyList().
          mask = mask and 0xffffffdf.toInt()
        }

        6 -> {
          price = stringAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
        }

        7 -> final_price = nullableStringAdapter.fromJson(reader)
        8 -> size = nullableStringAdapter.fromJson(reader)
        9 -> color = nullableStringAdapter.fromJson(reader)
        10 -> brand = nullableStringAdapter.fromJson(reader)
        11 -> {
          promotion_flag = nullableListOfStringAdapter.fromJson(reader)
          // Clears bit 11 (0x800), which is the position of promotion_flag among the constructor
          // parameters.
          mask = mask and 0xfffff7ff.toInt()
        }

        12 -> {
          stock_quantity = intAdapter.fromJson(reader) ?: throw unexpectedNull("stock_quantity",
              "stock_quantity", reader)
        }

        13 -> product_group = nullableStringAdapter.fromJson(reader)
        14 -> product_group_id = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value consumes the unknown key and its whole value,
          // however deeply nested, before the next hasNext check.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Matches -1 with bits 5 and 11 cleared, meaning both list keys appeared. Example: if only
    // category_names appeared, mask is 0xffffffdf, this test fails, and promotion_flag gets
    // emptyList() through the reflective path.
    if (mask == 0xfffff7df.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RecommendationsResponseProductItemDto(
          id = id ?: throw missingProperty("id", "id", reader),
          sku = sku ?: throw missingProperty("sku", "sku", reader),
          name = name ?: throw missingProperty("name", "name", reader),
          product_url = product_url,
          image_url = image_url,
          category_names = category_names,
          price = price ?: throw missingProperty("price", "price", reader),
          final_price = final_price,
          size = size,
          color = color,
          brand = brand,
          promotion_flag = promotion_flag,
          stock_quantity = stock_quantity ?: throw missingProperty("stock_quantity",
              "stock_quantity", reader),
          product_group = product_group,
          product_group_id = product_group_id
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RecommendationsResponseProductItemDto> =
          this.constructorRef ?: RecommendationsResponseProductItemDto::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The parameter types list the fifteen properties, then the int mask, then the
              // DefaultConstructorMarker. The result is stored so that later calls skip
              // getDeclaredConstructor.
              this.constructorRef = it
          }
      // Required values are checked here as well; mask follows the properties and null fills the
      // marker slot.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          sku ?: throw missingProperty("sku", "sku", reader),
          name ?: throw missingProperty("name", "name", reader),
          product_url,
          image_url,
          category_names,
          price ?: throw missingProperty("price", "price", reader),
          final_price,
          size,
          color,
          brand,
          promotion_flag,
          stock_quantity ?: throw missingProperty("stock_quantity", "stock_quantity", reader),
          product_group,
          product_group_id,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RecommendationsResponseProductItemDto?) {
    // Null input is rejected, so callers that need to write a nullable value must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("product_url")
    nullableStringAdapter.toJson(writer, value_.product_url)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.image_url)
    writer.name("category_names")
    // A null list goes to the nullable adapter unchanged instead of being replaced by emptyList(),
    // so writing and then reading the object keeps an explicit null.
    nullableListOfStringAdapter.toJson(writer, value_.category_names)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("final_price")
    nullableStringAdapter.toJson(writer, value_.final_price)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value_.size)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value_.brand)
    writer.name("promotion_flag")
    nullableListOfStringAdapter.toJson(writer, value_.promotion_flag)
    writer.name("stock_quantity")
    intAdapter.toJson(writer, value_.stock_quantity)
    writer.name("product_group")
    nullableStringAdapter.toJson(writer, value_.product_group)
    writer.name("product_group_id")
    nullableIntAdapter.toJson(writer, value_.product_group_id)
    writer.endObject()
  }
}
