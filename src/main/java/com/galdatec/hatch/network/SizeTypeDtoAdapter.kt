/*
 * Maps the labels MENS, WOMENS and YOUTH to fixed SizeTypeDto entries when reading, returning null
 * for any other label, and writes only the id.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class SizeTypeDtoAdapter {
    @FromJson
    fun fromJson(sizeType: String): SizeTypeDto? = sizeTypesByName[sizeType]

    @ToJson
    fun toJson(size: SizeTypeDto): Int = size.id

    companion object {
        private val sizeTypesByName = mapOf(
            "MENS" to SizeTypeDto(1, "MENS"),
            "WOMENS" to SizeTypeDto(2, "WOMENS"),
            "YOUTH" to SizeTypeDto(3, "YOUTH"),
        )
    }
}
