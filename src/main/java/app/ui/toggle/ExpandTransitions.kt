/*
 * Builds androidx transition sets for an expand and collapse animation. createFadeSlideTransition
 * pairs two custom transitions, each aimed at one view id, while createSlideTransition uses the
 * stock bounds, transform and clip transitions. The custom transitions write fixed start and end
 * values under string keys in their capture methods. createAnimator reads those keys back to build
 * an ObjectAnimator on the end view. The capture methods never read the view's current alpha or
 * translation, so every run animates between the same values.
 */
package app.ui.toggle

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.galdatec.hatch.R
import androidx.transition.ChangeBounds
import androidx.transition.ChangeClipBounds
import androidx.transition.ChangeTransform
import androidx.transition.Transition
import androidx.transition.TransitionSet
import androidx.transition.TransitionValues

object ExpandTransitions {

    /**
     * Each child runs only on the target added to it: the fade-slide on st_expand and the plain
     * slide on tv_toggle. Other views in the scene are not animated by this set.
     */
    fun createFadeSlideTransition(): TransitionSet {

        return TransitionSet().apply {
            // Duration and interpolator set on a TransitionSet are passed to each child. The
            // children run together, which is the default ordering.
            setDuration(300)
            setInterpolator(DecelerateInterpolator())
            addTransition(FadeSlideTransition().apply {
                addTarget(R.id.st_expand)
            })
            addTransition(SlideTransition().apply {
                addTarget(R.id.tv_toggle)
            })
        }
    }

    /**
     * Uses the same 300 ms decelerate settings, with three androidx.transition children and no view ids.
     */
    fun createSlideTransition(): TransitionSet {

        return TransitionSet().apply {
            setDuration(300)
            setInterpolator(DecelerateInterpolator())
            // These children have no targets, so they apply to every view under the scene root
            // whose bounds, transform or clip bounds change.
            addTransition(ChangeBounds())
            addTransition(ChangeTransform())
            addTransition(ChangeClipBounds())
        }
    }

    /**
     * Stores alpha and translationY under string keys that createAnimator reads back. Renaming a key on only
     * one side makes createAnimator return null.
     */
    class FadeSlideTransition : Transition() {

        /**
         * Both keys are always written together as boxed Floats, which is what the as? Float reads
         * in createAnimator expect.
         */
        private fun putValues(
            values: TransitionValues,
            alpha: Float,
            translationY: Float
        ) {
            values.values.apply {
                put("ALPHA", alpha)
                put("TRANSLATIONY", translationY)
            }
        }

        /**
         * captureStartValues stores the settled state: fully opaque, with no translation.
         */
        override fun captureStartValues(transitionValues: TransitionValues) {
            putValues(
                values = transitionValues,
                alpha = 1f,
                translationY = 0f
            )
        }

        /**
         * captureEndValues stores the offset state: transparent, and translated by R.dimen.x40 taken from the view's
         * resources.
         */
        override fun captureEndValues(transitionValues: TransitionValues) {
            putValues(
                values = transitionValues,
                alpha = 0f,
                translationY = transitionValues.view.resources
                    .getDimension(R.dimen.x40)
            )
        }

        /**
         * Returns null if either side is missing, if either key does not hold a Float, or if
         * endValues has no view. Otherwise it animates alpha and translationY together on
         * endValues.view.
         */
        override fun createAnimator(
            sceneRoot: ViewGroup,
            startValues: TransitionValues?,
            endValues: TransitionValues?
        ): Animator? {

            // Each failed read returns null, which skips the view instead of throwing. With the
            // captured values, the animation runs from alpha 1 and translation 0 to alpha 0 and
            // translation R.dimen.x40.
            val startAlpha = startValues?.values?.get("ALPHA") as? Float
                ?: return null
            val endAlpha = endValues?.values?.get("ALPHA") as? Float
                ?: return null
            val startTransitionY = startValues?.values?.get("TRANSLATIONY")
                    as? Float
                ?: return null
            val endTransitionY = endValues?.values?.get("TRANSLATIONY")
                    as? Float
                ?: return null
            // A view present in only one scene gets a null side from the framework, so it receives
            // no animator here.
            return (endValues?.view ?: return null).run {

                // One animator with two PropertyValuesHolders makes alpha and translationY share
                // timing and interpolator, so they finish together.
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
     * Works like FadeSlideTransition but animates only translationY, from 0 to R.dimen.x30, with
     * no change in alpha.
     */
    class SlideTransition : Transition() {

        override fun captureStartValues(transitionValues: TransitionValues) {
            transitionValues.values.apply {
                put("TRANSLATIONY", 0f)
            }
        }

        override fun captureEndValues(transitionValues: TransitionValues) {
            transitionValues.apply {
                // getDimension returns a density-scaled pixel value as a Float, matching the as?
                // Float read in createAnimator.
                val height = view.resources.getDimension(R.dimen.x30)
                values.apply {
                    put("TRANSLATIONY", height)
                }
            }
        }

        override fun createAnimator(
            sceneRoot: ViewGroup,
            startValues: TransitionValues?,
            endValues: TransitionValues?
        ): Animator? {

            // If either side is missing or holds a non-Float, returning null lets the framework
            // skip this view.
            val startTransitionY = startValues?.values?.get("TRANSLATIONY")
                    as? Float
                ?: return null
            val endTransitionY = endValues?.values?.get("TRANSLATIONY")
                    as? Float
                ?: return null

            return (endValues?.view ?: return null).run {
                ObjectAnimator.ofFloat(
                    this, View.TRANSLATION_Y,
                    startTransitionY, endTransitionY
                )
            }
        }
    }

}
