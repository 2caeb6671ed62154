/*
 * Holds a list of event locations that defaults to empty, with equality, hash and string form
 * based only on that list. Its annotation has Moshi use a generated JSON adapter.
 */
package com.galdatec.hatch.firebase.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EventLocationsDTO(val event_locations: List<EventLocationDTO> = emptyList()) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventLocationsDTO) return false
        if (event_locations != other.event_locations) return false
        return true
    }

    override fun hashCode(): Int {
        return event_locations.hashCode()
    }

    override fun toString(): String {
        return "EventLocationsDTO(event_locations=$event_locations)"
    }
}
