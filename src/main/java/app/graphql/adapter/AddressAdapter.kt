package app.graphql.adapter

import app.checkout.models.CountryCode
import app.graphql.CreateAccountMutation
import app.graphql.adapter2.CountryCodeAdapter
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

public object AddressAdapter : b_2<CreateAccountMutation.Address> {
  /**
   * Branch indexes in b follow this order. region and region_id are separate entries and must not
   * be merged.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "street", "city", "region", "region_id",
      "country_code", "postcode")

  public override fun b(reader: f_2, customScalarAdapters: p_2):
      CreateAccountMutation.Address {
    var _id: Int? = null
    var _street: List<String>? = null
    var _city: String? = null
    var _region: CreateAccountMutation.Region? = null
    var _regionId: Int? = null
    var _countryCode: CountryCode? = null
    var _postcode: String? = null

    loop@ while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> _id = d_2.i.b(reader, customScalarAdapters)
        // street is a nullable list of strings, one entry per line, not a single joined string.
        1 -> _street = d_2.b(d_2.a(d_2.g)).b(reader, customScalarAdapters)
        2 -> _city = d_2.g.b(reader, customScalarAdapters)
        3 -> _region = d_2.b(d_2.c(RegionInputAdapter, false)).b(reader,
            customScalarAdapters)
        4 -> _regionId = d_2.i.b(reader, customScalarAdapters)
        // country_code is converted to CountryCode by CountryCodeAdapter; the same adapter must be
        // used in a.
        5 -> _countryCode = d_2.b(CountryCodeAdapter).b(reader, customScalarAdapters)
        6 -> _postcode = d_2.g.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Every field is optional. An empty address object yields an Address with all seven fields
    // null and never throws.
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

  public override fun a(
    writer: g_2,
    customScalarAdapters: p_2,
    value: CreateAccountMutation.Address
  ) {
    writer.O0("id")
    d_2.i.a(writer, customScalarAdapters, value.id)
    writer.O0("street")
    d_2.b(d_2.a(d_2.g)).a(writer, customScalarAdapters, value.street)
    writer.O0("city")
    d_2.g.a(writer, customScalarAdapters, value.city)
    writer.O0("region")
    // region uses RegionInputAdapter with false in both directions, so written output reads back
    // through b.
    d_2.b(d_2.c(RegionInputAdapter, false)).a(writer, customScalarAdapters,
        value.region)
    writer.O0("region_id")
    d_2.i.a(writer, customScalarAdapters, value.regionId)
    writer.O0("country_code")
    d_2.b(CountryCodeAdapter).a(writer, customScalarAdapters, value.countryCode)
    writer.O0("postcode")
    d_2.g.a(writer, customScalarAdapters, value.postcode)
  }
}
