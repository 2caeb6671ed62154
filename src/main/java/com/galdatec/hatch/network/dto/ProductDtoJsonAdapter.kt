/*
 * Converts ProductDto objects to and from JSON with Moshi, mapping wire keys such as url_key and
 * c_color onto Kotlin properties. fromJson reads keys in any order into local variables, rejects a
 * null or missing id, sku or name, and records in a bit mask which of the last four properties
 * appeared. When all four appeared it calls the constructor directly. Otherwise it calls, through
 * reflection, a constructor that takes the mask so the absent ones get their defaults, and it
 * caches that constructor in a volatile field. toJson writes every property back under the same
 * keys.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ProductDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDto>() {
  /**
   * fromJson's when branches depend on this index order: selectName returns a key's position, so 0
   * is id and 17 is sizes. Inserting or reordering a key means renumbering every branch.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "sku", "name", "url_key",
      "image", "category", "description", "price", "msrp", "manufacturer",
      "type_id", "c_sizetype", "c_sizeproduct", "c_color",
      "featuresHtmlDescription", "sizeFitHtmlDescription", "sizeGroupId",
      "sizes")

  /**
   * One String adapter serves id, sku and name; the null check after each read is what rejects a
   * JSON null for them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url_key")

  /**
   * javaObjectType selects boxed java.lang.Float so price and msrp can hold null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "price")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "sizeGroupId")

  private val nullableListOfSizeDtoAdapter: JsonAdapter<List<ProductDto.SizeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductDto.SizeDto::class.java), emptySet(), "sizes")

  @Volatile
  private var constructorRef: Constructor<ProductDto>? = null

  override fun fromJson(reader: JsonReader): ProductDto? {
    var id: String? = null
    var sku: String? = null
    var name: String? = null
    var urlKey: String? = null
    var image: String? = null
    var category: String? = null
    var description: String? = null
    var price: Float? = null
    var msrp: Float? = null
    var manufacturer: String? = null
    var typeId: String? = null
    var cSizeType: String? = null
    var cSizeProduct: String? = null
    var cColor: String? = null
    var featuresHtmlDescription: String? = null
    var sizeFitHtmlDescription: String? = null
    var sizeGroupId: Int? = null
    var sizes: List<ProductDto.SizeDto>? = null
    // Holds one bit per constructor parameter, all set at the start. Reading keys 14 to 17 clears
    // bits 14 to 17, so a bit still set among those four means that key never appeared and its
    // default should be used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // A JSON null for a required key fails here at once; an absent key is only caught after
          // the loop, by missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          sku = stringAdapter.fromJson(reader)
          if (sku == null) {
            throw Util.unexpectedNull("sku", "sku", reader)
          }
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        3 -> urlKey = nullableStringAdapter.fromJson(reader)
        4 -> image = nullableStringAdapter.fromJson(reader)
        5 -> category = nullableStringAdapter.fromJson(reader)
        6 -> description = nullableStringAdapter.fromJson(reader)
        7 -> price = nullableFloatAdapter.fromJson(reader)
        8 -> msrp = nullableFloatAdapter.fromJson(reader)
        9 -> manufacturer = nullableStringAdapter.fromJson(reader)
        10 -> typeId = nullableStringAdapter.fromJson(reader)
        11 -> cSizeType = nullableStringAdapter.fromJson(reader)
        12 -> cSizeProduct = nullableStringAdapter.fromJson(reader)
        13 -> cColor = nullableStringAdapter.fromJson(reader)
        14 -> {
          featuresHtmlDescription = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is JSON null, so an explicit null replaces
          // the default with null, while an omitted key keeps the default.
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          sizeFitHtmlDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          sizeGroupId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          sizes = nullableListOfSizeDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four defaulted properties were present, so the primary constructor can be used
    if (mask0 == 0xfffc3fff.toInt()) {
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      if (sku == null) {
        throw Util.missingProperty("sku", "sku", reader)
      }
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      }
      return ProductDto(
          id = id,
          sku = sku,
          name = name,
          urlKey = urlKey,
          image = image,
          category = category,
          description = description,
          price = price,
          msrp = msrp,
          manufacturer = manufacturer,
          typeId = typeId,
          cSizeType = cSizeType,
          cSizeProduct = cSizeProduct,
          cColor = cColor,
          featuresHtmlDescription = featuresHtmlDescription,
          sizeFitHtmlDescription = sizeFitHtmlDescription,
          sizeGroupId = sizeGroupId,
          sizes = sizes,
      )
    } else {
      // Reads the volatile field once into a local so the null test and the later call use the
      // same reference.
      @Suppress("UNCHECKED_CAST") var localConstructor: Constructor<ProductDto>? =
          constructorRef
      if (localConstructor == null) {
        // The parameter types must match ProductDto's constructor exactly, with boxed Float and
        // Integer for the nullable numbers, followed by the int mask and the marker type; any
        // mismatch throws NoSuchMethodException on first use.
        localConstructor = ProductDto::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Float::class.javaObjectType,
            Float::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      if (sku == null) {
        throw Util.missingProperty("sku", "sku", reader)
      }
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      }
      // The arguments follow declaration order, then mask0, whose set bits among 14 to 17 select
      // defaults, then null for the marker parameter.
      return localConstructor!!.newInstance(
          id,
          sku,
          name,
          urlKey,
          image,
          category,
          description,
          price,
          msrp,
          manufacturer,
          typeId,
          cSizeType,
          cSizeProduct,
          cColor,
          featuresHtmlDescription,
          sizeFitHtmlDescription,
          sizeGroupId,
          sizes,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all eighteen keys in a fixed order; a null property is emitted or dropped by the
   * JsonWriter according to its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, `value_`: ProductDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value_`.id)
    writer.name("sku")
    stringAdapter.toJson(writer, `value_`.sku)
    writer.name("name")
    stringAdapter.toJson(writer, `value_`.name)
    writer.name("url_key")
    nullableStringAdapter.toJson(writer, `value_`.urlKey)
    writer.name("image")
    nullableStringAdapter.toJson(writer, `value_`.image)
    writer.name("category")
    nullableStringAdapter.toJson(writer, `value_`.category)
    writer.name("description")
    nullableStringAdapter.toJson(writer, `value_`.description)
    writer.name("price")
    nullableFloatAdapter.toJson(writer, `value_`.price)
    writer.name("msrp")
    nullableFloatAdapter.toJson(writer, `value_`.msrp)
    writer.name("manufacturer")
    nullableStringAdapter.toJson(writer, `value_`.manufacturer)
    writer.name("type_id")
    nullableStringAdapter.toJson(writer, `value_`.typeId)
    writer.name("c_sizetype")
    nullableStringAdapter.toJson(writer, `value_`.cSizeType)
    writer.name("c_sizeproduct")
    nullableStringAdapter.toJson(writer, `value_`.cSizeProduct)
    writer.name("c_color")
    nullableStringAdapter.toJson(writer, `value_`.cColor)
    writer.name("featuresHtmlDescription")
    nullableStringAdapter.toJson(writer, `value_`.featuresHtmlDescription)
    writer.name("sizeFitHtmlDescription")
    nullableStringAdapter.toJson(writer, `value_`.sizeFitHtmlDescription)
    writer.name("sizeGroupId")
    nullableIntAdapter.toJson(writer, `value_`.sizeGroupId)
    writer.name("sizes")
    nullableListOfSizeDtoAdapter.toJson(writer, `value_`.sizes)
    writer.endObject()
  }

  /**
   * 32 is exactly the length of GeneratedJsonAdapter(ProductDto): 21 + 10 + 1 characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ProductDto").append(')')
    }
}
