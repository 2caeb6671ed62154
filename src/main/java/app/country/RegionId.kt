package app.country

/** A region's id under the name the address updates send it as. */
val SupportedCountry.SupprotedRegion.regionId: Int get() = id
