/*
 * Finds the sign-in layout's views once and keeps them for the fragment. bind looks up each of the
 * six ids with requireViewById, which throws if one is missing, so a layout without any of them
 * fails at bind rather than at first use.
 */
package com.galdatec.hatch.authentication.presentation.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.galdatec.hatch.R

/** The views of fragment_sign_in that the sign-in screen uses. */
class OnBoardingBinding private constructor(
    private val root: View,
    /** The end guideline that OnboardingInsetsListener moves above the system bars. */
    val playerGuideline: Guideline,
    val emailInput: EditText,
    val passwordInput: EditText,
    val errorText: TextView,
    val signInButton: Button,
    val registerButton: Button,
) : ViewBinding {

    /**
     * Returns the view that bind was given.
     */
    override fun getRoot(): View = root

    companion object {
        /**
         * Lets Java callers call bind on the class without going through Companion.
         */
        @JvmStatic
        fun bind(view: View): OnBoardingBinding = OnBoardingBinding(
            view,
            ViewCompat.requireViewById(view, R.id.playerGuideline),
            ViewCompat.requireViewById(view, R.id.emailInput),
            ViewCompat.requireViewById(view, R.id.passwordInput),
            ViewCompat.requireViewById(view, R.id.errorText),
            ViewCompat.requireViewById(view, R.id.signInButton),
            ViewCompat.requireViewById(view, R.id.registerButton),
        )
    }
}
