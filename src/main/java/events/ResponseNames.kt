package events

import com.galdatec.hatch.network.CodeRedemptionResponse
import com.galdatec.hatch.network.SubmitCodeResponse

/** The redemption id of a code redemption campaign: its JSON `id`. */
val CodeRedemptionResponse.redemptionId: String get() = id

/** The points a submitted check-in earned: its JSON `num_points`. */
val SubmitCodeResponse.numPoints: Int get() = num_points
