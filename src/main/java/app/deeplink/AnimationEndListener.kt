/*
 * Marks the splash view model initialized when the splash animation ends.
 */
package app.deeplink

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.profile2.AuthState

/**
 * Navigation is emitted here only when the auth state is already known; while it is UNKNOWN,
 * nothing is emitted.
 */
internal class AnimationEndListener(private val owner:SplashViewModel):AnimatorListenerAdapter(){override fun onAnimationEnd(animation:Animator){owner.initialized=true;if(owner.authState!=AuthState.UNKNOWN){owner.emitNavigation()}}}
