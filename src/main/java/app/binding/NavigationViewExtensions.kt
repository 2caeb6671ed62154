@file:JvmName("NavigationViewExtensions")

package app.binding

import android.view.View
import app.ui.NavigationTarget
import app.ui.OneShotEvent

/** [navigateFromView] called on the view itself, as the Kotlin bindings write it. */
fun View.navigateFromView(event: OneShotEvent<NavigationTarget>?) = navigateFromView(this, event)

/** [navigateInActivity] called on the view itself, as the Kotlin bindings write it. */
fun View.navigateInActivity(navEvent: OneShotEvent<NavigationTarget>?) = navigateInActivity(this, navEvent)
