@file:JvmName("SnackbarViewExtensions")

package app.binding

import android.view.View
import app.ui.OneShotEvent

/** [showSnackbar] called on the view itself, as the Kotlin bindings write it. */
fun View.showSnackbar(messageEvent: OneShotEvent<*>?) = showSnackbar(this, messageEvent)

/** [showCustomSnackbar] called on the view itself, as the Kotlin bindings write it. */
fun View.showCustomSnackbar(messageEvent: OneShotEvent<*>?) = showCustomSnackbar(this, messageEvent)
