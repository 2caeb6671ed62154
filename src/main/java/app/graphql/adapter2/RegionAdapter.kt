package app.graphql.adapter2

import app.checkout.models.CustomerAddressRegionInput
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object RegionAdapter : b_2<CustomerAddressRegionInput> {
    override fun b(reader: f_2, customScalarAdapters: p_2): CustomerAddressRegionInput {
        throw UnsupportedOperationException("Input type used in output position")
    }

    /**
     * All three keys are always written, with no presence check. region_id goes through d_2.b,
     * while region and region_code go through d_2.a.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: CustomerAddressRegionInput) {
        writer.O0("region")
        d_2.a.a(writer, customScalarAdapters, value.region)
        writer.O0("region_code")
        d_2.a.a(writer, customScalarAdapters, value.region_code)
        writer.O0("region_id")
        d_2.b.a(writer, customScalarAdapters, value.region_id)
    }

}
