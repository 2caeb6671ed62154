/*
 * Converts an updated address's region between JSON and UpdateCustomerAddressMutation.Region.
 * fromJson fills the three fields by their index in any order in which they arrive, and toJson
 * writes all three.
 */
package app.graphql.adapter

import app.graphql.UpdateCustomerAddressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The region of an updated address; every field may be null.
 */
object RegionAdapter3 : Adapter<UpdateCustomerAddressMutation.Region> {
    /**
     * Indexes 0, 1 and 2 must match the branches in fromJson, or values land in the wrong fields.
     */
    val RESPONSE_NAMES = listOf("region", "region_code", "region_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCustomerAddressMutation.Region {
        var region: String? = null
        var regionCode: String? = null
        var regionId: Int? = null
        // Any selectName result outside 0..2 ends the loop. A field absent from the JSON stays
        // null, and a repeated field keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> regionCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The nullable Int adapter turns a JSON null into null instead of failing.
                2 -> regionId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateCustomerAddressMutation.Region(
            region = region,
            regionCode = regionCode,
            regionId = regionId
        )
    }

    /**
     * Null fields are written as JSON null, so the output object holds every one of the three
     * names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCustomerAddressMutation.Region) {
        writer.name("region")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
        writer.name("region_code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.regionCode)
        writer.name("region_id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.regionId)
    }
}
