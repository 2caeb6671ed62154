package app.graphql.adapter

import app.graphql.GetCountriesQuery.AvailableRegion
import app.graphql.GetCountriesQuery.Country
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object CountryAdapter : b_2<Country> {
    /**
     * Positions in this list are the branch numbers in b, with available_regions as branch 0.
     */
    val RESPONSE_NAMES = listOf("available_regions", "id", "full_name_english", "two_letter_abbreviation")

    override fun b(reader: f_2, customScalarAdapters: p_2): Country {
        var availableRegions: List<AvailableRegion>? = null
        var id: String? = null
        var fullNameEnglish: String? = null
        var twoLetterAbbreviation: String? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                // Each region goes through RegionAdapter, so one region missing id, name or code
                // makes the whole country read throw.
                0 -> availableRegions = d_2.b(d_2.a(d_2.c(RegionAdapter, false))).b(reader, customScalarAdapters)
                1 -> id = d_2.a.b(reader, customScalarAdapters)
                2 -> fullNameEnglish = d_2.g.b(reader, customScalarAdapters)
                3 -> twoLetterAbbreviation = d_2.g.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is required; the name, abbreviation and region list stay null when their keys
        // are absent.
        return Country(
            id = id!!,
            fullNameEnglish = fullNameEnglish,
            availableRegions = availableRegions,
            twoLetterAbbreviation = twoLetterAbbreviation
        )
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: Country) {
        writer.O0("available_regions")
        // Uses the same adapter chain as the read in b, so regions are written in the shape they
        // are read.
        d_2.b(d_2.a(d_2.c(RegionAdapter, false))).a(writer, customScalarAdapters, value.availableRegions)
        writer.O0("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
        writer.O0("full_name_english")
        d_2.g.a(writer, customScalarAdapters, value.fullNameEnglish)
        writer.O0("two_letter_abbreviation")
        d_2.g.a(writer, customScalarAdapters, value.twoLetterAbbreviation)
    }
}
