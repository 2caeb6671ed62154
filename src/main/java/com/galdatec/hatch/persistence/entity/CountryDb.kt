/*
 * ObjectBox entity for a country: its id, full name, two-letter abbreviation and list of RegionDb
 * regions.
 */
package com.galdatec.hatch.persistence.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import app.model.RegionDb

@Entity
data class CountryDb(
    @Id var id: Long = 0,
    var countryId: String = "0",
    var fullName: String? = "",
    var twoLetterAbbreviation: String? = "",
    var regions: List<RegionDb> = emptyList(),
)
