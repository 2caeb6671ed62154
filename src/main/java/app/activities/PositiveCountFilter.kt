package app.activities

import app.result.Activity2

class PositiveCountFilter : (Activity2) -> Boolean {
    override fun invoke(activity: Activity2): Boolean {
        // Only a priority above zero passes, so zero and negative values are dropped.
        return activity.priority > 0
    }
}
