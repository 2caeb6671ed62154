/*
 * Keeps an ActionHolder in each view's view_actions tag and runs the held actions of a view and
 * every descendant.
 */
package app.view

import android.view.View
import androidx.core.view.allViews

fun View.runPendingActions() {
    for (view in allViews) {
        // Calling getActionHolder here attaches a new holder to any visited view that had none.
        val actionHolder = view.getActionHolder()

        // Run the actions from the last added to the first
        for (i in actionHolder.actions.lastIndex downTo 0) {
            actionHolder.actions[i].run()
        }
    }
}

fun View.getActionHolder(): ActionHolder {
    val actionHolder = this.getTag(R.id.view_actions) as ActionHolder?

    if (actionHolder != null) return actionHolder

    return ActionHolder()
        .also { this.setTag(R.id.view_actions, it) }
}
