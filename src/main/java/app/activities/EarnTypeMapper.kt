package app.activities

import app.result.Activity2

/**
 * An activity's earn type as a filter, from [ActivityToEarnTypeFilterMapper] (which always builds
 * an [EarnTypeFilter]); ActivityTypeDefaulter must have run first.
 */
class EarnTypeMapper : (Activity2) -> EarnTypeFilter {
    private val mapper = ActivityToEarnTypeFilterMapper()

    override fun invoke(activity: Activity2): EarnTypeFilter = mapper(activity) as EarnTypeFilter
}
