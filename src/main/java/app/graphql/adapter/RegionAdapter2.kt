package app.graphql.adapter

import app.graphql.GetCustomerQuery.Region
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object RegionAdapter2 : b_2<Region> {

  /**
   * Case order in read is 0 region, 1 region_id, 2 region_code, and write keeps the same order.
   */
  val FIELD_NAMES: List<String> = listOf("region", "region_id", "region_code")

  override fun b(reader: f_2, customScalarAdapters: p_2): Region {
    var region: String? = null
    var regionId: Int? = null
    var regionCode: String? = null

    while (true) {
      when (reader.D0(FIELD_NAMES)) {
        0 -> region = d_2.g.b(reader, customScalarAdapters)
        1 -> regionId = d_2.i.b(reader, customScalarAdapters)
        2 -> regionCode = d_2.g.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Any subset of the three keys builds a Region, and absent ones stay null.
    return Region(
        region = region,
        regionId = regionId,
        regionCode = regionCode
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2, value: Region) {
    writer.O0("region")
    d_2.g.a(writer, customScalarAdapters, value.region)
    writer.O0("region_id")
    d_2.i.a(writer, customScalarAdapters, value.regionId)
    writer.O0("region_code")
    d_2.g.a(writer, customScalarAdapters, value.regionCode)
  }
}
