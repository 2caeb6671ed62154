/*
 * Converts a created customer's address region between JSON and CreateAccountMutation.Region,
 * reading the two fields by index and writing both.
 */
package app.graphql.adapter

import app.graphql.CreateAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The region of a created customer's address; both fields may be null.
 */
object RegionInputAdapter : Adapter<CreateAccountMutation.Region> {
    /**
     * Index 0 is "region" and 1 is "region_code", matching the when branches in fromJson.
     */
    val RESPONSE_NAMES = listOf("region", "region_code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAccountMutation.Region {
        var region: String? = null
        var regionCode: String? = null
        // Any result other than 0 or 1 ends the loop. A missing field stays null and never raises
        // an error.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> regionCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateAccountMutation.Region(
            region = region,
            regionCode = regionCode
        )
    }

    /**
     * Null fields are written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAccountMutation.Region) {
        writer.name("region")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
        writer.name("region_code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.regionCode)
    }
}
