/*
 * Copies each Float frame of a ValueAnimator into both scaleX and scaleY of one view, ignoring
 * non-Float values.
 */
package app.ui.toggle

import android.animation.ValueAnimator
import android.view.View

class ScaleUpdateListener(val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(value: ValueAnimator) {
        (value.animatedValue as? Float)?.run {
            view.scaleX = this
            view.scaleY = this
        }
    }
}
