package app.graphql.adapter

import app.graphql.GetCountriesQuery.CountriesData
import app.graphql.GetCountriesQuery.Country
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object CountriesAdapter : b_2<CountriesData> {
    val RESPONSE_NAMES = listOf("countries")

    override fun b(reader: f_2, customScalarAdapters: p_2): CountriesData {
        var countries: List<Country>? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                // Each country goes through CountryAdapter, so any country without an id makes
                // this whole read throw.
                0 -> countries = d_2.b(d_2.a(d_2.c(CountryAdapter, false))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // countries stays null when its key is absent.
        return CountriesData(
            countries = countries
        )
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: CountriesData) {
        writer.O0("countries")
        d_2.b(d_2.a(d_2.c(CountryAdapter, false))).a(writer, customScalarAdapters, value.countries)
    }
}
