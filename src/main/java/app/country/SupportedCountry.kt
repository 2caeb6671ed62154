package app.country

data class SupportedCountry(
    val id: String,
    val name: String,
    val abbreviation: String,
    val regions: List<SupprotedRegion>
) {
    /** The order in which EditProfileViewModel2 passes a placeholder country: the regions before the abbreviation. */
    constructor(id: String, name: String, regions: List<SupprotedRegion>, abbreviation: String) :
        this(id, name, abbreviation, regions)

    /**
     * Region of a country; its id is numeric, unlike the country's String id.
     */
    data class SupprotedRegion(
        val id: Int,
        val name: String,
        val code: String
    )

}
