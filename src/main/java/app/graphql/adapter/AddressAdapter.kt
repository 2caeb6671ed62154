/*
 * Converts between the JSON for an address and CreateAccountMutation.Address. fromJson reads
 * fields by name into local variables, and toJson writes them back in a fixed order. Every field
 * is nullable, so a missing key and a JSON null both leave the property null, and building the
 * Address never fails because a key is absent. Region data goes through RegionInputAdapter and the
 * country code through CountryCodeAdapter, each wrapped in nullable().
 */
package app.graphql.adapter

import app.checkout.models.CountryCode
import app.graphql.CreateAccountMutation
import app.graphql.adapter2.CountryCodeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object AddressAdapter : Adapter<CreateAccountMutation.Address> {
  /**
   * Order matters: fromJson matches the index that selectName returns against this list, so
   * inserting a name here shifts every later branch. The JSON key region_id becomes the regionId
   * property and country_code becomes countryCode.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "street", "city", "region", "region_id",
      "country_code", "postcode")

  /**
   * The reader must already be inside the object, because the obj() wrapper that callers use opens
   * and closes it. Keys may arrive in any order, and a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateAccountMutation.Address {
    var _id: Int? = null
    var _street: List<String?>? = null
    var _city: String? = null
    var _region: CreateAccountMutation.Region? = null
    var _regionId: Int? = null
    var _countryCode: CountryCode? = null
    var _postcode: String? = null

    // Any result other than 0..6 ends the loop, and the object is then treated as fully read.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // street is a nullable list whose items may themselves be null, e.g. ["1 Main St", null].
        1 -> _street = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        2 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _region = RegionInputAdapter.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        4 -> _regionId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> _countryCode = CountryCodeAdapter.nullable().fromJson(reader, customScalarAdapters)
        6 -> _postcode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return CreateAccountMutation.Address(
      id = _id,
      street = _street,
      city = _city,
      region = _region,
      regionId = _regionId,
      countryCode = _countryCode,
      postcode = _postcode
    )
  }

  /**
   * Only names and values are written here, so the caller must have begun the enclosing object.
   * Null properties are written as JSON null rather than left out.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateAccountMutation.Address
  ) {
    writer.name("id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("street")
    NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.street)
    writer.name("city")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("region")
    RegionInputAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
        value.region)
    writer.name("region_id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.regionId)
    writer.name("country_code")
    CountryCodeAdapter.nullable().toJson(writer, customScalarAdapters, value.countryCode)
    writer.name("postcode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.postcode)
  }
}
