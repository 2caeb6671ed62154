package events

import com.galdatec.hatch.network.CodeRedemptionResponse
import com.galdatec.hatch.network.SubmitCodeResponse
import com.galdatec.hatch.firebase.model.EventLocationDTO
import com.galdatec.hatch.firebase.model.EventLocationsDTO

/** The redemption id of a code redemption campaign: its JSON `id`. */
val CodeRedemptionResponse.redemptionId: String get() = id

/** The points a submitted check-in earned: its JSON `num_points`. */
val SubmitCodeResponse.numPoints: Int get() = num_points

/** The event locations of the event locations file: its JSON `event_locations`. */
val EventLocationsDTO.eventLocations: List<EventLocationDTO> get() = event_locations
