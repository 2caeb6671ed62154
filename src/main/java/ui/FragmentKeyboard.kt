package ui

import androidx.fragment.app.Fragment
import app.ui.hideKeyboardFromFragment

/** Hides the keyboard of [fragment]'s window: app.ui's Fragment.hideKeyboardFromFragment in the argument form RegisterFragment calls. */
fun hideKeyboardFromFragment(fragment: Fragment) = fragment.hideKeyboardFromFragment()
