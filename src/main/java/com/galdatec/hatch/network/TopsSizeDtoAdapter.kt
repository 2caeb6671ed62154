/*
 * Maps a size-name string read from JSON to a TopsSizeDto through a fixed name table. Writing
 * emits only the numeric id.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class TopsSizeDtoAdapter {
    companion object {
        val sizesByName = mapOf(
            "XXS" to TopsSizeDto(457, "XXS"),
            "XS" to TopsSizeDto(423, "XS"),
            "S" to TopsSizeDto(410, "S"),
            "M" to TopsSizeDto(411, "M"),
            "L" to TopsSizeDto(412, "L"),
            "XL" to TopsSizeDto(413, "XL"),
            "XXL" to TopsSizeDto(458, "XXL"),
            "XXXL" to TopsSizeDto(3217, "XXXL"),
            "3XL" to TopsSizeDto(501, "3XL"),
            "4XL" to TopsSizeDto(502, "4XL"),
            "5XL" to TopsSizeDto(506, "5XL"),
        )
    }

    @ToJson
    fun toJson (size: TopsSizeDto) = size.id

    /**
     * The lookup is exact and case-sensitive, so an unknown name such as "xl" returns null.
     */
    @FromJson
    fun fromJson (sizeString: String) = sizesByName[sizeString]
}
