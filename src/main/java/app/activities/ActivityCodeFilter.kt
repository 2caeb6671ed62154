/*
 * Keeps only activities whose activityCode is exactly "21"; the object serves as its own
 * predicate.
 */
package app.activities

import app.result.Activity2

class ActivityCodeFilter : (Activity2) -> Boolean, ActivityFilter {
    override val predicate: (Activity2) -> Boolean get() = this

    override fun invoke(activity: Activity2): Boolean {
        return activity.activityCode == "21"
    }
}
