package com.galdatec.hatch.authentication.presentation.view

import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.launchApp
import com.galdatec.hatch.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The sign-up form as a user fills it on the started program (RegisterFragment): a password
 * without a number keeps the form with the password's message; with a valid password, the state
 * picked from its list and the identity page filled, "Create account" creates the customer on the
 * servers' stand-in and reaches the main screen signed in.
 */
@RunWith(StartHost::class)
class RegisterFormTest {

    @Test
    fun theFilledFormCreatesTheAccount() {
        val activity = launchApp()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(R.id.registerFragment, android.os.Bundle().apply { putString("emailOrPhone", null) })
        settle()
        fun text(id: Int, value: String) = activity.findViewById<TextView>(id)!!.setText(value)
        fun pick(id: Int, item: String) = activity.findViewById<AutoCompleteTextView>(id)!!.run {
            performClick()
            val position = (0 until adapter.count).first { adapter.getItem(it).toString() in item.split('|') }
            onItemClickListener.onItemClick(null, null, position, 0)
        }
        text(R.id.signup_first_name, "Alex")
        text(R.id.signup_last_name, "Moreno")
        text(R.id.signup_email, "alex.moreno@example.com")
        text(R.id.signup_phone, "5035550177")
        pick(R.id.signup_country, "US|United States")
        settle()
        text(R.id.signup_street, "2 Oak Ave")
        text(R.id.signup_city, "Portland")
        pick(R.id.signup_state, "Oregon")
        text(R.id.signup_zip, "97205")
        text(R.id.signup_password, "Password-only")
        activity.findViewById<CheckBox>(R.id.signup_terms)!!.isChecked = true
        activity.findViewById<TextView>(R.id.signup_continue)!!.performClick()
        text(R.id.signup_birthday, "01/01/1990")
        activity.findViewById<CheckBox>(R.id.gender_woman)!!.isChecked = true
        activity.findViewById<CheckBox>(R.id.ethnicity_asian)!!.isChecked = true
        activity.findViewById<TextView>(R.id.signup_create)!!.performClick()
        settle()
        assertEquals(R.id.registerFragment, host.navController.currentDestination?.id)
        assertEquals("Your password needs a number.", activity.findViewById<TextView>(com.google.android.material.R.id.textinput_error)!!.text.toString())

        text(R.id.signup_password, "Sign-up-2026")
        activity.findViewById<TextView>(R.id.signup_create)!!.performClick()
        repeat(5) { if (host.navController.currentDestination?.id == R.id.registerFragment) settle() }
        // The main screen is reached (a new user without a store is then asked once to choose one over it).
        host.navController.getBackStackEntry(R.id.mainFragment)
    }
}
