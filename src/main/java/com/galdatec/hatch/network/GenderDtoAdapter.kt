package com.galdatec.hatch.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import errormapping.GenderDto

/**
 * Adapter to handle the gender string from the api and
 * return an int id when writing it back
 */
class GenderDtoAdapter {
    companion object {
        val genderMap: Map<String, GenderDto> = mapOf(
            "Male" to GenderDto(5240, "Male"),
            "Female" to GenderDto(5241, "Female")
        )
    }

    @FromJson
    fun fromJson(genderString: String): GenderDto? {
        // Any string other than exactly "Male" or "Female" yields null, not an error.
        return genderMap[genderString]
    }

    @ToJson
    fun toJson(gender: GenderDto): Int {
        // Writes the numeric id, not the name that fromJson reads.
        return gender.id
    }
}
