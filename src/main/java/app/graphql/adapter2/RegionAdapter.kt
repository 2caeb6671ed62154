/*
 * Writes a customer address region as three object fields. AddressAdapter and
 * CustomerCreateAdapter use it wrapped in obj(false), and it cannot parse a region back.
 */
package app.graphql.adapter2

import app.checkout.models.CustomerAddressRegionInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RegionAdapter : Adapter<CustomerAddressRegionInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerAddressRegionInput {
        // Parsing is unsupported because the region is only request input.
        throw UnsupportedOperationException("Input type used in output position")
    }

    /**
     * All three keys are always written, with no presence check. region_id goes through IntAdapter,
     * while region and region_code go through StringAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerAddressRegionInput) {
        writer.name("region")
        StringAdapter.toJson(writer, customScalarAdapters, value.region)
        writer.name("region_code")
        StringAdapter.toJson(writer, customScalarAdapters, value.region_code)
        writer.name("region_id")
        // IntAdapter takes a non-null Int, so region_id is always a JSON number here. Null
        // handling happens one level up, where the callers wrap this adapter in nullable().
        IntAdapter.toJson(writer, customScalarAdapters, value.region_id)
    }

}
