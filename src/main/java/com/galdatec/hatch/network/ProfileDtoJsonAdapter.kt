/*
 * Converts between JSON objects and ProfileDto in both directions through Moshi. The constructor
 * looks up one delegate adapter per value type, and fromJson and toJson both send every field
 * through those shared delegates. fromJson matches each key to its index in options and holds
 * values in locals. It builds the ProfileDto only after the object closes, so required fields are
 * checked once all keys are read. toJson writes every property under the same key names, so its
 * output can be read back by fromJson.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import errormapping.GenderDto
import java.util.Date

class ProfileDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileDto>() {
  /**
   * Index order here must match the when in fromJson: selectName returns a name's position, so
   * "email" gives 0 and "otherEthnicity" gives 24. Inserting or reordering a name without
   * renumbering the branches stores values in the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "lastname", "firstname", "middlename",
      "mobile_number", "id", "gender", "dob", "date_of_birth", "created_at", "stash_id", "size_bottom",
      "size_shoe", "size_top", "size_type", "is_active", "default_billing", "default_shipping",
      "default_home", "myzumiez_store_id", "employee_sales_code", "genderIds", "otherGender",
      "ethnicityIds", "otherEthnicity")

  /**
   * This is the same String lookup as nullableStringAdapter, but it serves the required keys,
   * where fromJson turns a null result into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Shared by every optional string key, from middlename through otherEthnicity; a JSON null just
   * yields null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "middlename")

  private val nullableGenderDtoAdapter: JsonAdapter<GenderDto?> =
      moshi.adapter(GenderDto::class.java, emptySet(), "gender")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "dob")

  /**
   * Only created_at uses this adapter; dob and date_of_birth go through nullableDateAdapter and
   * may stay null.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  private val nullableBottomsSizeDtoAdapter: JsonAdapter<BottomsSizeDto?> =
      moshi.adapter(BottomsSizeDto::class.java, emptySet(), "size_bottom")

  private val nullableShoesSizeDtoAdapter: JsonAdapter<ShoesSizeDto?> =
      moshi.adapter(ShoesSizeDto::class.java, emptySet(), "size_shoe")

  private val nullableTopsSizeDtoAdapter: JsonAdapter<TopsSizeDto?> =
      moshi.adapter(TopsSizeDto::class.java, emptySet(), "size_top")

  private val nullableSizeTypeDtoAdapter: JsonAdapter<SizeTypeDto?> =
      moshi.adapter(SizeTypeDto::class.java, emptySet(), "size_type")

  /**
   * Looked up with the primitive int type; is_active is the only key read through it, and it must
   * not be null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "is_active")

  /**
   * One instance serves default_billing, default_shipping and default_home.
   */
  private val nullableAddressDtoAdapter: JsonAdapter<AddressDto?> =
      moshi.adapter(AddressDto::class.java, emptySet(), "default_billing")

  /**
   * The capacity 32 is exactly the result's length: 21 characters for the prefix, 10 for
   * ProfileDto and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ProfileDto").append(')') }

  override fun fromJson(reader: JsonReader): ProfileDto {
    // Each local starts as null, meaning the key has not been seen yet. If a key appears twice,
    // the later value overwrites the earlier one.
    var email: String? = null
    var lastname: String? = null
    var firstname: String? = null
    var middlename: String? = null
    var mobileNumber: String? = null
    var id: String? = null
    var gender: GenderDto? = null
    var dob: Date? = null
    var dateOfBirth: Date? = null
    var createdAt: Date? = null
    var stashId: String? = null
    var sizeBottom: BottomsSizeDto? = null
    var sizeShoe: ShoesSizeDto? = null
    var sizeTop: TopsSizeDto? = null
    var sizeType: SizeTypeDto? = null
    var isActive: Int? = null
    var defaultBilling: AddressDto? = null
    var defaultShipping: AddressDto? = null
    var defaultHome: AddressDto? = null
    var storeId: String? = null
    var employeeSalesCode: String? = null
    var genderIds: String? = null
    var otherGender: String? = null
    var ethnicityIds: String? = null
    var otherEthnicity: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key with an explicit JSON null fails right away through unexpectedNull, while
        // a key that never appears is caught later by missingProperty. For example, "is_active":
        // null hits index 15 and throws there.
        0 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
        1 -> lastname = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastname",
            "lastname", reader)
        2 -> firstname = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstname",
            "firstname", reader)
        3 -> middlename = nullableStringAdapter.fromJson(reader)
        4 -> mobileNumber = nullableStringAdapter.fromJson(reader)
        5 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        6 -> gender = nullableGenderDtoAdapter.fromJson(reader)
        // dob and date_of_birth are kept apart: both are read and passed on as separate
        // properties, and neither one fills in for the other.
        7 -> dob = nullableDateAdapter.fromJson(reader)
        8 -> dateOfBirth = nullableDateAdapter.fromJson(reader)
        9 -> createdAt = dateAdapter.fromJson(reader) ?: throw unexpectedNull("created_at",
            "created_at", reader)
        10 -> stashId = nullableStringAdapter.fromJson(reader)
        11 -> sizeBottom = nullableBottomsSizeDtoAdapter.fromJson(reader)
        12 -> sizeShoe = nullableShoesSizeDtoAdapter.fromJson(reader)
        13 -> sizeTop = nullableTopsSizeDtoAdapter.fromJson(reader)
        14 -> sizeType = nullableSizeTypeDtoAdapter.fromJson(reader)
        15 -> isActive = intAdapter.fromJson(reader) ?: throw unexpectedNull("is_active", "is_active",
            reader)
        16 -> defaultBilling = nullableAddressDtoAdapter.fromJson(reader)
        17 -> defaultShipping = nullableAddressDtoAdapter.fromJson(reader)
        18 -> defaultHome = nullableAddressDtoAdapter.fromJson(reader)
        19 -> storeId = nullableStringAdapter.fromJson(reader)
        20 -> employeeSalesCode = nullableStringAdapter.fromJson(reader)
        21 -> genderIds = nullableStringAdapter.fromJson(reader)
        22 -> otherGender = nullableStringAdapter.fromJson(reader)
        23 -> ethnicityIds = nullableStringAdapter.fromJson(reader)
        24 -> otherEthnicity = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so the reader moves past the whole value, nested
          // objects included, before the next hasNext.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the constructor call so the reader is left just past this object for
    // the caller.
    reader.endObject()
    // Six keys are mandatory: email, lastname, firstname, id, created_at and is_active. A payload
    // missing any one of them throws missingProperty here, even if every other key parsed.
    return ProfileDto(
        email = email ?: throw missingProperty("email", "email", reader),
        lastname = lastname ?: throw missingProperty("lastname", "lastname", reader),
        firstname = firstname ?: throw missingProperty("firstname", "firstname", reader),
        middlename = middlename,
        mobileNumber = mobileNumber,
        id = id ?: throw missingProperty("id", "id", reader),
        gender = gender,
        dob = dob,
        dateOfBirth = dateOfBirth,
        created_at = createdAt ?: throw missingProperty("created_at", "created_at", reader),
        stashId = stashId,
        size_bottom = sizeBottom,
        size_shoe = sizeShoe,
        size_top = sizeTop,
        size_type = sizeType,
        is_active = isActive ?: throw missingProperty("is_active", "is_active", reader),
        default_billing = defaultBilling,
        defaultShipping = defaultShipping,
        defaultHome = defaultHome,
        storeId = storeId,
        employeeSalesCode = employeeSalesCode,
        genderIds = genderIds,
        otherGender = otherGender,
        ethnicityIds = ethnicityIds,
        otherEthnicity = otherEthnicity
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileDto?) {
    // A null ProfileDto is refused outright rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, nullable ones included, in the same order as options. A null goes
    // through the writer's null handling, so whether its key appears depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("lastname")
    stringAdapter.toJson(writer, value_.lastname)
    writer.name("firstname")
    stringAdapter.toJson(writer, value_.firstname)
    writer.name("middlename")
    nullableStringAdapter.toJson(writer, value_.middlename)
    writer.name("mobile_number")
    nullableStringAdapter.toJson(writer, value_.mobileNumber)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("gender")
    nullableGenderDtoAdapter.toJson(writer, value_.gender)
    writer.name("dob")
    nullableDateAdapter.toJson(writer, value_.dob)
    writer.name("date_of_birth")
    nullableDateAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.created_at)
    writer.name("stash_id")
    nullableStringAdapter.toJson(writer, value_.stashId)
    writer.name("size_bottom")
    nullableBottomsSizeDtoAdapter.toJson(writer, value_.size_bottom)
    writer.name("size_shoe")
    nullableShoesSizeDtoAdapter.toJson(writer, value_.size_shoe)
    writer.name("size_top")
    nullableTopsSizeDtoAdapter.toJson(writer, value_.size_top)
    writer.name("size_type")
    nullableSizeTypeDtoAdapter.toJson(writer, value_.size_type)
    writer.name("is_active")
    intAdapter.toJson(writer, value_.is_active)
    writer.name("default_billing")
    nullableAddressDtoAdapter.toJson(writer, value_.default_billing)
    writer.name("default_shipping")
    nullableAddressDtoAdapter.toJson(writer, value_.defaultShipping)
    writer.name("default_home")
    nullableAddressDtoAdapter.toJson(writer, value_.defaultHome)
    // storeId is written under the same key that fromJson reads at index 19, so a written profile
    // reads back into the same field.
    writer.name("myzumiez_store_id")
    nullableStringAdapter.toJson(writer, value_.storeId)
    writer.name("employee_sales_code")
    nullableStringAdapter.toJson(writer, value_.employeeSalesCode)
    writer.name("genderIds")
    nullableStringAdapter.toJson(writer, value_.genderIds)
    writer.name("otherGender")
    nullableStringAdapter.toJson(writer, value_.otherGender)
    writer.name("ethnicityIds")
    nullableStringAdapter.toJson(writer, value_.ethnicityIds)
    writer.name("otherEthnicity")
    nullableStringAdapter.toJson(writer, value_.otherEthnicity)
    writer.endObject()
  }
}
