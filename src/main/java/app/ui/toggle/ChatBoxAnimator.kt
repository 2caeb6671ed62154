package app.ui.toggle

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

object ChatBoxAnimator {

    fun animateChatBox(chatBlackBoxView: View, unreadMessagesCounter: View) {
        // Rotate the chat black box
        val rotateAnimation = ObjectAnimator.ofFloat(
            chatBlackBoxView,
            "rotation",
            0f, 10f, 0f, -10f, 0f, 10f, 0f  // Shaking motion
        )
        rotateAnimation.duration = 600
        // The shake starts 2100 ms into the set and runs until 2700 ms. It overlaps the last 300
        // ms of the pulse and is what ends the set.
        rotateAnimation.startDelay = 2100
        rotateAnimation.repeatMode = ObjectAnimator.RESTART

        // Scale the unread messages counter
        val scaleAnimation = ValueAnimator.ofFloat(1f, 1.2f)
        scaleAnimation.duration = 600
        // Three repeats give four 600 ms runs, 2400 ms in all. With REVERSE the path is
        // 1→1.2→1→1.2→1.
        scaleAnimation.repeatCount = 3
        scaleAnimation.repeatMode = ValueAnimator.REVERSE
        scaleAnimation.interpolator = AccelerateDecelerateInterpolator()
        scaleAnimation.addUpdateListener(ScaleUpdateListener(unreadMessagesCounter))

        // Combine the animations
        val animatorSet = AnimatorSet()
        animatorSet.play(scaleAnimation).with(rotateAnimation)
        animatorSet.startDelay = 1200
        animatorSet.start()

        // Repeat the animation after a delay
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Restarting on end loops the set with no limit. The 1200 ms startDelay is applied
            // again on each start, which gives the pause between rounds.
            override fun onAnimationEnd(animator: Animator) {
                animator.start()  // Restart the same animation
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

}
