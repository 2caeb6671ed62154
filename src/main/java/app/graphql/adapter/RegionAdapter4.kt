/*
 * Converts the region object of CreateCustomerAddressMutation between JSON and
 * CreateCustomerAddressMutation.Region. All three keys are optional: the reader keeps null for any
 * key that is missing or null, and the writer emits all three.
 */
package app.graphql.adapter

import app.graphql.CreateCustomerAddressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RegionAdapter4 : Adapter<CreateCustomerAddressMutation.Region> {

    // Response keys; the reader returns the index of the key it matched
    val REGION_FIELDS = listOf(
        "region",
        "region_code",
        "region_id"
    )


    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateCustomerAddressMutation.Region {
        var region: String? = null
        var regionCode: String? = null
        var regionId: Int? = null

        while (true) {
            when (reader.selectName(REGION_FIELDS)) {
                0 -> region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> regionCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> regionId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break

            }
        }

        // Arguments are positional and start with regionId, unlike the REGION_FIELDS order, so
        // {"region_id":5} produces the call Region(5, null, null). Reordering the key list changes
        // only the branch numbers above, not this call.
        return CreateCustomerAddressMutation.Region(
            regionId,
            region,
            regionCode
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateCustomerAddressMutation.Region
    ) {
        // The writer follows the REWARD_FIELDS-style key order of REGION_FIELDS, not the
        // constructor's argument order.
        writer.name("region")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
        writer.name("region_code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.regionCode)
        writer.name("region_id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.regionId)
    }
}
