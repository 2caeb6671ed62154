/*
 * Converts the top-level data of a countries response between JSON and a Data object. Its only
 * field, countries, is handed element by element to CountryAdapter, which is wrapped as an object,
 * then a list, then a nullable value. Reading and writing therefore share the same adapter chain.
 */
package app.graphql.adapter

import app.graphql.GetCountriesQuery.Data
import app.graphql.GetCountriesQuery.Country
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CountriesAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("countries")

    /**
     * The loop stops on any selectName result other than 0, so a response without a countries key
     * still builds Data, with the list left null instead of failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var countries: List<Country>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> countries = CountryAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            countries = countries
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("countries")
        CountryAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.countries)
    }
}
