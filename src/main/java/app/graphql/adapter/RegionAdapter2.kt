/*
 * Converts a region of the customer query between JSON and Region, carrying its name, its numeric
 * id and its code. All three are optional: keys may arrive in any order or be missing, and each
 * absent one stays null. toJson writes all three keys in FIELD_NAMES order, writing nulls out, and
 * leaves the surrounding braces to the caller's obj() wrapper.
 */
package app.graphql.adapter

import app.graphql.GetCustomerQuery.Region
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RegionAdapter2 : Adapter<Region> {

  val FIELD_NAMES: List<String> = listOf("region", "region_id", "region_code")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Region {
    var region: String? = null
    var regionId: Int? = null
    var regionCode: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // region_id is read as an integer, while region and region_code are strings. For example,
        // {"region_id": 12} yields Region(region = null, regionId = 12, regionCode = null).
        1 -> regionId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> regionCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Region(
        region = region,
        regionId = regionId,
        regionCode = regionCode
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Region) {
    writer.name("region")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
    writer.name("region_id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.regionId)
    writer.name("region_code")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.regionCode)
  }
}
