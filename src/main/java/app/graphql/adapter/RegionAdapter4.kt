package app.graphql.adapter

import app.graphql.CreateCustomerAddressMutation
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Region of an address created by CreateCustomerAddressMutation. All three fields are optional, so
 * an object without these keys yields a Region of nulls.
 */
object RegionAdapter4 : b_2<CreateCustomerAddressMutation.Region> {

    // Response keys; the reader returns the index of the key it matched
    val REGION_FIELDS = listOf(
        "region",
        "region_code",
        "region_id"
    )


    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): CreateCustomerAddressMutation.Region {
        var region: String? = null
        var regionCode: String? = null
        var regionId: Int? = null

        while (true) {
            when (reader.D0(REGION_FIELDS)) {
                0 -> region = d_2.g.b(reader, customScalarAdapters)
                1 -> regionCode = d_2.g.b(reader, customScalarAdapters)
                2 -> regionId = d_2.i.b(reader, customScalarAdapters)
                else -> break

            }
        }

        // The arguments go in as regionId, region, regionCode, which is not key order. They are
        // positional, so this order must follow the Region constructor, not REGION_FIELDS.
        return CreateCustomerAddressMutation.Region(
            regionId,
            region,
            regionCode
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: CreateCustomerAddressMutation.Region
    ) {
        writer.O0("region")
        d_2.g.a(writer, customScalarAdapters, value.region)
        writer.O0("region_code")
        d_2.g.a(writer, customScalarAdapters, value.regionCode)
        writer.O0("region_id")
        d_2.i.a(writer, customScalarAdapters, value.regionId)
    }
}
