/*
 * Moshi adapter that turns a bottoms size label in JSON into a BottomsSizeDto taken from a fixed
 * table, and writes a size back out as its numeric id. Reading takes a label string while writing
 * emits the integer id, so output from toJson is not a label that fromJson can look up.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BottomsSizeDtoAdapter {

    /**
     * Exact, case-sensitive lookup of the label: "3" gives BottomsSizeDto(435, "3"). A label
     * absent from the table, such as "14" or "size0", gives null rather than an exception.
     */
    @FromJson fun fromJson(sizeString: String): BottomsSizeDto? = sizes[sizeString]

    /**
     * Only the id is emitted and the name is dropped: BottomsSizeDto(435, "3") is written as 435.
     */
    @ToJson fun toJson(size: BottomsSizeDto): Int = size.id

    /**
     * Shared by every instance. Each key equals the name of its value. Ids do not follow label
     * order: "00" maps to 3537 while "1" maps to 495.
     */
    companion object {
        // Size label to size, looked up by the label received in JSON.
        private val sizes: Map<String, BottomsSizeDto> = mapOf(
            "00" to BottomsSizeDto(3537, "00"),
            "0" to BottomsSizeDto(5261, "0"),
            "SIZE0" to BottomsSizeDto(3338, "SIZE0"),
            "1" to BottomsSizeDto(495, "1"),
            "2" to BottomsSizeDto(496, "2"),
            "3" to BottomsSizeDto(435, "3"),
            "4" to BottomsSizeDto(437, "4"),
            "5" to BottomsSizeDto(439, "5"),
            "6" to BottomsSizeDto(441, "6"),
            "7" to BottomsSizeDto(443, "7"),
            "8" to BottomsSizeDto(445, "8"),
            "9" to BottomsSizeDto(447, "9"),
            "10" to BottomsSizeDto(449, "10"),
            "11" to BottomsSizeDto(453, "11"),
            "12" to BottomsSizeDto(454, "12"),
            "13" to BottomsSizeDto(459, "13"),
            "22" to BottomsSizeDto(427, "22"),
            "23" to BottomsSizeDto(428, "23"),
            "24" to BottomsSizeDto(429, "24"),
            "25" to BottomsSizeDto(430, "25"),
            "26" to BottomsSizeDto(424, "26"),
            "27" to BottomsSizeDto(425, "27"),
            "28" to BottomsSizeDto(426, "28"),
            "29" to BottomsSizeDto(414, "29"),
            "30" to BottomsSizeDto(415, "30"),
            "31" to BottomsSizeDto(416, "31"),
            "32" to BottomsSizeDto(417, "32"),
            "33" to BottomsSizeDto(418, "33"),
            "34" to BottomsSizeDto(419, "34"),
            "35" to BottomsSizeDto(431, "35"),
            "36" to BottomsSizeDto(420, "36"),
            "37" to BottomsSizeDto(432, "37"),
            "38" to BottomsSizeDto(433, "38"),
            "39" to BottomsSizeDto(487, "39"),
            "40" to BottomsSizeDto(466, "40"),
            "41" to BottomsSizeDto(488, "41"),
            "42" to BottomsSizeDto(467, "42"),
            "43" to BottomsSizeDto(489, "43"),
            "44" to BottomsSizeDto(468, "44"),
            "45" to BottomsSizeDto(490, "45"),
            "46" to BottomsSizeDto(469, "46"),
            "47" to BottomsSizeDto(491, "47"),
            "48" to BottomsSizeDto(470, "48")
        )
    }
}
