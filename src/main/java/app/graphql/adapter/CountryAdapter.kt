/*
 * Maps one country object between JSON and Country. Its region list is read and written through
 * RegionAdapter as a nullable list of objects. Fields may arrive in any order, because each
 * selectName index picks which local is filled. Only id must be present. toJson writes all four
 * keys in a fixed order, with null where a value is unset.
 */
package app.graphql.adapter

import app.graphql.GetCountriesQuery.AvailableRegion
import app.graphql.GetCountriesQuery.Country
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CountryAdapter : Adapter<Country> {
    /**
     * Each name's position is the branch number in fromJson: available_regions is 0 and
     * two_letter_abbreviation is 3. Reordering this list without changing the branches would store
     * values in the wrong fields.
     */
    val RESPONSE_NAMES = listOf("available_regions", "id", "full_name_english", "two_letter_abbreviation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Country {
        var availableRegions: List<AvailableRegion>? = null
        var id: String? = null
        var fullNameEnglish: String? = null
        var twoLetterAbbreviation: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> availableRegions = RegionAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                // id goes through the non-null StringAdapter, while the other two strings use
                // NullableStringAdapter and accept a JSON null.
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> fullNameEnglish = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> twoLetterAbbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id!! throws when the id key never appeared. For example, {"full_name_english":"X"} fails
        // here, whereas missing regions, name or abbreviation simply stay null.
        return Country(
            id = id!!,
            fullNameEnglish = fullNameEnglish,
            availableRegions = availableRegions,
            twoLetterAbbreviation = twoLetterAbbreviation
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Country) {
        writer.name("available_regions")
        RegionAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.availableRegions)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("full_name_english")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameEnglish)
        writer.name("two_letter_abbreviation")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.twoLetterAbbreviation)
    }
}
