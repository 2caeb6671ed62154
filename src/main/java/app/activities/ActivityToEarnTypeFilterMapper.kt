/*
 * Wraps an activity's earn type in an EarnTypeFilter, and a null earn type throws
 * NullPointerException.
 */
package app.activities

import app.result.Activity2

class ActivityToEarnTypeFilterMapper : (Activity2) -> RedeemOutcome {
    override fun invoke(activity: Activity2): RedeemOutcome {
        return EarnTypeFilter(activity.earnType!!)
    }
}
