/*
 * Navigation directions to a survey text-entry screen that carry an optional activityId. Equality,
 * hashing and toString depend only on that id, so two instances with the same id compare equal.
 */
package feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

public class ActionToSurveyTextEnterFragment(
    public val activityId: String?
) : NavDirections {
    public override val arguments: Bundle

    public override val actionId: Int
        get() = 2131362785

    init {
        val bundle = Bundle()
        bundle.putString("activityId", activityId)
        this.arguments = bundle
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToSurveyTextEnterFragment) return false
        if (activityId != other.activityId) return false
        return true
    }

    /**
     * A null activityId hashes to 0 through Kotlin's nullable hashCode extension.
     */
    public override fun hashCode(): Int = activityId.hashCode()

    public override fun toString(): String =
        "ActionToSurveyTextEnterFragment(activityId=" + activityId + ")"
}
