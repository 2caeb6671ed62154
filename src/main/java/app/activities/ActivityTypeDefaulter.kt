/*
 * Copies an activity field by field into a new Activity2 and changes only the earn type, turning a
 * null earn type into the name of EarnTypeFilter.OTHER. The input activity is left unchanged.
 */
package app.activities

import app.result.Activity2

class ActivityTypeDefaulter : (Activity2) -> Activity2 {
    override fun invoke(activity: Activity2): Activity2 {
        val type = activity.earnType
        // Any property added to Activity2 must also be copied here, or the new instance will not
        // carry the activity's value for it.
        return Activity2(
                id = activity.id,
                name = activity.name,
                title = activity.title,
                description = activity.description,
                priority = activity.priority,
                rawImageLinks = activity.rawImageLinks,
                isEnabled = activity.isEnabled,
                isFeatured = activity.isFeatured,
                maxPoints = activity.maxPoints,
                earnType = if (type != null) {
                    type
                } else {
                    // Storing OTHER's name means an activity with no earn type matches, in
                    // EarnTypeFilterMatcher, a filter whose name equals OTHER's name.
                    EarnTypeFilter.OTHER.name
                },
                minPoints = activity.minPoints,
                imageUrl = activity.imageUrl,
                thumbnailUrl = activity.thumbnailUrl,
                linkUrl = activity.linkUrl,
                badgeText = activity.badgeText,
                locked = activity.locked,
                extraData = activity.extraData,
                category = activity.category,
                dateStart = activity.dateStart,
                dateEnd = activity.dateEnd,
                limit = activity.limit,
                period = activity.period,
                activityTags = activity.activityTags
        )
    }
}
