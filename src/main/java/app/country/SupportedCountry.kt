package app.country

data class SupportedCountry(
    val id: String,
    val name: String,
    val abbreviation: String,
    val regions: List<SupprotedRegion>
) {
    /**
     * Region of a country; its id is numeric, unlike the country's String id.
     */
    data class SupprotedRegion(
        val id: Int,
        val name: String,
        val code: String
    )

}
