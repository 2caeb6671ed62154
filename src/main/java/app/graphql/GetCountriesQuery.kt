/*
 * Describes a GraphQL query, with no variables, that fetches every country along with the regions
 * available in it. An Apollo client sends either the query text or its hash id. It then turns the
 * JSON response into Data through the adapter from adapter(). Data holds a nullable list of
 * Country values, and each Country may carry a nullable list of AvailableRegion values.
 */
package app.graphql

import app.graphql.adapter.CountriesAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class GetCountriesQuery : Query<GetCountriesQuery.Data> {
  // Hash that identifies the query document.
  override fun id(): String =
      "bd041d6c6d26b25e6711b32ae9b1def66502507a30c8ce7430090a5a0e6f0644"

  // The query document.
  override fun document(): String =
      "query GetCountries { countries { available_regions { id name code } id full_name_english two_letter_abbreviation } }"

  override fun name(): String = "GetCountries"

  // Adapter that reads the response into [Data].
  override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Parsing is handed to CountriesAdapter, wrapped as an object adapter without buffering.
   */
  override fun adapter(): ObjectAdapter<Data> = CountriesAdapter.obj(false)

  // The query has no variables to write.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Unit

  /**
   * Any two instances are equal because the query has no variables. hashCode agrees by using the
   * class hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class ==
      GetCountriesQuery::class

  override fun hashCode(): Int = GetCountriesQuery::class.hashCode()

  data class Data(
    val countries: List<Country>?
  ) : Query.Data

  /**
   * Only id is non-null here, so a country may come back with no names or regions.
   */
  data class Country(
    val availableRegions: List<AvailableRegion>?,
    val id: String,
    val fullNameEnglish: String?,
    val twoLetterAbbreviation: String?
  )

  /**
   * All three region fields are non-null, unlike those of Country.
   */
  data class AvailableRegion(
    val id: Int,
    val name: String,
    val code: String
  )
}
