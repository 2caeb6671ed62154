package app.ui.toggle

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import R2.H_2
import R2.K_2
import R2.v_2

object ExpandTransitions {

    /**
     * R.id.st_expand is added to the fade-and-slide child and R.id.tv_toggle to the slide-only
     * child. Both children share the 300 ms decelerate settings.
     */
    fun createFadeSlideTransition(): H_2 {

        return H_2().apply {
            O(300)
            P(DecelerateInterpolator())
            M(FadeSlideTransition().apply {
                e.add(R.id.st_expand)
            })
            M(SlideTransition().apply {
                e.add(R.id.tv_toggle)
            })
        }
    }

    /**
     * Uses the same 300 ms decelerate settings, with three R2 children and no view ids.
     */
    fun createSlideTransition(): H_2 {

        return H_2().apply {
            O(300)
            P(DecelerateInterpolator())
            M(R2.c_2())
            M(R2.e_2())
            M(R2.d_2())
        }
    }

    /**
     * Stores alpha and translationY under string keys that k reads back. Renaming a key on only
     * one side makes k return null.
     */
    class FadeSlideTransition : v_2() {

        private fun putValues(
            values: K_2,
            alpha: Float,
            translationY: Float
        ) {
            values.a.apply {
                put("ALPHA", alpha)
                put("TRANSLATIONY", translationY)
            }
        }

        /**
         * d stores the settled state: fully opaque, with no translation.
         */
        override fun d(transitionValues: K_2) {
            putValues(
                values = transitionValues,
                alpha = 1f,
                translationY = 0f
            )
        }

        /**
         * g stores the offset state: transparent, and translated by R.dimen.x40 taken from b's
         * resources.
         */
        override fun g(transitionValues: K_2) {
            putValues(
                values = transitionValues,
                alpha = 0f,
                translationY = transitionValues.b.resources
                    .getDimension(R.dimen.x40)
            )
        }

        /**
         * Returns null if either side is missing, if either key does not hold a Float, or if
         * endValues has no b. Otherwise it animates alpha and translationY together on
         * endValues.b.
         */
        override fun k(
            sceneRoot: ViewGroup,
            startValues: K_2?,
            endValues: K_2?
        ): Animator? {

            val startAlpha = startValues?.a?.get("ALPHA") as? Float
                ?: return null
            val endAlpha = endValues?.a?.get("ALPHA") as? Float
                ?: return null
            val startTransitionY = startValues?.a?.get("TRANSLATIONY")
                    as? Float
                ?: return null
            val endTransitionY = endValues?.a?.get("TRANSLATIONY")
                    as? Float
                ?: return null
            return (endValues?.b ?: return null).run {

                ObjectAnimator.ofPropertyValuesHolder(
                    this,
                    PropertyValuesHolder.ofFloat(
                        View.ALPHA, startAlpha, endAlpha
                    ),
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_Y,
                        startTransitionY,
                        endTransitionY
                    )
                )
            }
        }
    }

    /**
     * Same key scheme as FadeSlideTransition, but only translation is animated, and the offset
     * comes from R.dimen.x30.
     */
    class SlideTransition : v_2() {

        override fun d(transitionValues: K_2) {
            transitionValues.a.apply {
                put("TRANSLATIONY", 0f)
            }
        }

        override fun g(transitionValues: K_2) {
            transitionValues.apply {
                val height = b.resources.getDimension(R.dimen.x30)
                a.apply {
                    put("TRANSLATIONY", height)
                }
            }
        }

        override fun k(
            sceneRoot: ViewGroup,
            startValues: K_2?,
            endValues: K_2?
        ): Animator? {

            // If either value is missing or not a Float, no animator is made.
            val startTransitionY = startValues?.a?.get("TRANSLATIONY")
                    as? Float
                ?: return null
            val endTransitionY = endValues?.a?.get("TRANSLATIONY")
                    as? Float
                ?: return null

            return (endValues?.b ?: return null).run {
                ObjectAnimator.ofFloat(
                    this, View.TRANSLATION_Y,
                    startTransitionY, endTransitionY
                )
            }
        }
    }

}
