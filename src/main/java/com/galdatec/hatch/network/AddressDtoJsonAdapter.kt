/*
 * Converts AddressDto to and from a JSON object keyed by its property names. All fields are
 * nullable, so reading never rejects a null or absent value, and unknown keys are skipped. Because
 * addressId has a default value, fromJson records in mask0 whether that key appeared. If it did,
 * the constructor is called directly; otherwise a reflectively found defaults constructor receives
 * the mask so the declared default applies. That constructor is looked up once and cached in
 * constructorRef.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AddressDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressDto>() {
  /**
   * Indices 0 to 13 are the string fields and 14 is addressId; the when in fromJson and the bit
   * cleared for addressId both depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("street", "city", "region",
      "postcode", "country_id", "company", "email", "title", "prefix", "firstname", "middlename",
      "lastname", "suffix", "telephone", "addressId")

  /**
   * One adapter serves all fourteen string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "street")

  /**
   * javaObjectType asks for the boxed Integer so addressId can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "addressId")

  @Volatile
  private var constructorRef: Constructor<AddressDto>? = null

  override fun fromJson(reader: JsonReader): AddressDto {
    var street: String? = null
    var city: String? = null
    var region: String? = null
    var postcode: String? = null
    var countryId: String? = null
    var company: String? = null
    var email: String? = null
    var title: String? = null
    var prefix: String? = null
    var firstname: String? = null
    var middlename: String? = null
    var lastname: String? = null
    var suffix: String? = null
    var telephone: String? = null
    var addressId: Int? = null
    // Starts with every bit set, meaning each defaulted parameter should take its default; only
    // bit 14, for addressId, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> street = nullableStringAdapter.fromJson(reader)
        1 -> city = nullableStringAdapter.fromJson(reader)
        2 -> region = nullableStringAdapter.fromJson(reader)
        3 -> postcode = nullableStringAdapter.fromJson(reader)
        4 -> countryId = nullableStringAdapter.fromJson(reader)
        5 -> company = nullableStringAdapter.fromJson(reader)
        6 -> email = nullableStringAdapter.fromJson(reader)
        7 -> title = nullableStringAdapter.fromJson(reader)
        8 -> prefix = nullableStringAdapter.fromJson(reader)
        9 -> firstname = nullableStringAdapter.fromJson(reader)
        10 -> middlename = nullableStringAdapter.fromJson(reader)
        11 -> lastname = nullableStringAdapter.fromJson(reader)
        12 -> suffix = nullableStringAdapter.fromJson(reader)
        13 -> telephone = nullableStringAdapter.fromJson(reader)
        14 -> {
          // An explicit JSON null still counts as present and clears the bit.
          addressId = nullableIntAdapter.fromJson(reader)
          // Clear the default bit of addressId (bit 14)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // E.g. {"city":"x","addressId":7} leaves mask0 at 0xffffbfff and takes the direct path, while
    // the same object without addressId keeps mask0 at -1 and goes to the reflective branch.
    if (mask0 == 0xffffbfff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AddressDto(
          street = street,
          city = city,
          region = region,
          postcode = postcode,
          country_id = countryId,
          company = company,
          email = email,
          title = title,
          prefix = prefix,
          firstname = firstname,
          middlename = middlename,
          lastname = lastname,
          suffix = suffix,
          telephone = telephone,
          addressId = addressId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AddressDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The parameter list must match the defaults constructor, which takes the fifteen
          // properties, then an int mask and the marker type; any mismatch makes
          // getDeclaredConstructor throw NoSuchMethodException.
          this.constructorRef = it
        }
      // Bit 14 set in mask0 tells the constructor to ignore the passed addressId and use its
      // default; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          street,
          city,
          region,
          postcode,
          countryId,
          company,
          email,
          title,
          prefix,
          firstname,
          middlename,
          lastname,
          suffix,
          telephone,
          addressId,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all fifteen keys in options order, passing null properties on to the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: AddressDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("region")
    nullableStringAdapter.toJson(writer, value_.region)
    writer.name("postcode")
    nullableStringAdapter.toJson(writer, value_.postcode)
    writer.name("country_id")
    nullableStringAdapter.toJson(writer, value_.country_id)
    writer.name("company")
    nullableStringAdapter.toJson(writer, value_.company)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("prefix")
    nullableStringAdapter.toJson(writer, value_.prefix)
    writer.name("firstname")
    nullableStringAdapter.toJson(writer, value_.firstname)
    writer.name("middlename")
    nullableStringAdapter.toJson(writer, value_.middlename)
    writer.name("lastname")
    nullableStringAdapter.toJson(writer, value_.lastname)
    writer.name("suffix")
    nullableStringAdapter.toJson(writer, value_.suffix)
    writer.name("telephone")
    nullableStringAdapter.toJson(writer, value_.telephone)
    writer.name("addressId")
    nullableIntAdapter.toJson(writer, value_.addressId)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AddressDto").append(')') }
}
