/*
 * Toggles one option group's container between shown and gone with a 350 ms fade. It turns the
 * group's avatar image half a turn to match, and can show the bottom divider alongside the open
 * container.
 */
package app.ui.options

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.ui.binding2.ProfileBinding

internal class ExpandClickListener(
    private val holder: ProfileBinding,
    private val showDivider: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        val transition: Transition = Fade()
        transition.duration = 350
        val left = holder.groupOptionsContainer
        transition.addTarget(left)
        val group = left.parent as ViewGroup
        // The transition starts on the parent before any visibility change, so the change made
        // next is captured and faded rather than applied at once.
        TransitionManager.beginDelayedTransition(group, transition)
        val expand = left.visibility != View.VISIBLE
        left.visibility = if (expand) View.VISIBLE else View.GONE
        if (showDivider) {
            // Only the group built with showDivider true, the last one, moves its divider with the
            // container.
            holder.divider2.visibility = if (left.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
        // Expanding rotates the avatar from 0 to 180 degrees; collapsing rotates it from 180 back
        // to 0.
        val fromDegrees = if (left.visibility == View.VISIBLE) 0F else 180F
        val toDegrees = if (left.visibility == View.VISIBLE) 180F else 0F
        val rotation = ObjectAnimator.ofFloat(holder.avatar, "rotation", fromDegrees, toDegrees)
        rotation.duration = 350
        rotation.start()
    }
}
