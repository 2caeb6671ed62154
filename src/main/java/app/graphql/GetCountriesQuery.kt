package app.graphql

import app.graphql.adapter.CountriesAdapter
import p3.A_2
import p3.E_2
import p3.d_2
import p3.p_2
import p3.z_2
import s3.g_2

/**
 * Takes no variables, so every instance sends the same document and reads each country with its
 * regions.
 */
class GetCountriesQuery : E_2<GetCountriesQuery.Data> {
  // Hash that identifies the query document.
  override fun b(): String =
      "bd041d6c6d26b25e6711b32ae9b1def66502507a30c8ce7430090a5a0e6f0644"

  // The query document.
  override fun c(): String =
      "query GetCountries { countries { available_regions { id name code } id full_name_english two_letter_abbreviation } }"

  override fun name(): String = "GetCountries"

  // Adapter that reads the response into [Data].
  override fun a(): z_2 = d_2.c(CountriesAdapter, false)

  // The query has no variables to write.
  override fun d(writer: g_2, customScalarAdapters: p_2):
      Unit = Unit

  /**
   * Instances hold no state, so any two are equal. The exact-class check means a subclass instance
   * never equals this one.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class ==
      GetCountriesQuery::class

  /**
   * Gives every instance the same value, as equals requires.
   */
  override fun hashCode(): Int = GetCountriesQuery::class.hashCode()

  data class Data(
    val countries: List<Country>?
  ) : A_2.a_2

  data class Country(
    val available_regions: List<Available_region>?,
    val id: String,
    val full_name_english: String?,
    val two_letter_abbreviation: String?
  )

  data class Available_region(
    val id: Int,
    val name: String,
    val code: String
  )
}
