/*
 * Converts shoe sizes between a text label in JSON and a ShoesSizeDto through one fixed table
 * shared by both directions. Reading looks the label up in the table; writing emits only the
 * numeric id, so what is written is not the label form that reading takes in.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ShoesSizeDtoAdapter {
    /**
     * Matching is exact and case-sensitive: "4 1/2" gives ShoesSizeDto(438, "4 1/2"), while an
     * unlisted label such as "4.5" gives null rather than an error.
     */
    @FromJson
    fun fromJson(sizeString: String): ShoesSizeDto? = sizesByName[sizeString]

    @ToJson
    fun toJson(size: ShoesSizeDto): Int = size.id

    companion object {
        private val sizesByName = mapOf(
            "3" to ShoesSizeDto(435, "3"),
            "3 1/2" to ShoesSizeDto(436, "3 1/2"),
            "4" to ShoesSizeDto(437, "4"),
            "4 1/2" to ShoesSizeDto(438, "4 1/2"),
            "5" to ShoesSizeDto(439, "5"),
            "5 1/2" to ShoesSizeDto(440, "5 1/2"),
            "6" to ShoesSizeDto(441, "6"),
            "6 1/2" to ShoesSizeDto(442, "6 1/2"),
            "7" to ShoesSizeDto(443, "7"),
            "7 1/2" to ShoesSizeDto(444, "7 1/2"),
            "8" to ShoesSizeDto(445, "8"),
            "8 1/2" to ShoesSizeDto(446, "8 1/2"),
            "9" to ShoesSizeDto(447, "9"),
            "9 1/2" to ShoesSizeDto(448, "9 1/2"),
            "10" to ShoesSizeDto(449, "10"),
            "10 1/2" to ShoesSizeDto(450, "10 1/2"),
            "11" to ShoesSizeDto(453, "11"),
            "11 1/2" to ShoesSizeDto(455, "11 1/2"),
            "12" to ShoesSizeDto(454, "12"),
            "12 1/2" to ShoesSizeDto(494, "12 1/2"),
            "13" to ShoesSizeDto(459, "13"),
            "13 1/2" to ShoesSizeDto(460, "13 1/2"),
            "14" to ShoesSizeDto(493, "14"),
        )
    }
}
