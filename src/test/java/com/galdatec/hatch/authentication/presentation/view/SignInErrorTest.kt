package com.galdatec.hatch.authentication.presentation.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.launchApp
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The sign-in screen of the started program: a wrong password for the data file's customer is
 * refused by the servers' stand-in, the screen stays and shows the code's own message.
 */
@RunWith(StartHost::class)
class SignInErrorTest {

    @Test
    fun aWrongPasswordShowsTheErrorText() {
        val activity = launchApp()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(R.id.loginFragment)
        settle()
        activity.findViewById<EditText>(R.id.emailInput)!!.setText("robin@example.com")
        activity.findViewById<EditText>(R.id.passwordInput)!!.setText("hatch-2026")
        activity.findViewById<View>(R.id.signInButton)!!.performClick()
        val error = activity.findViewById<TextView>(R.id.errorText)!!
        settleUntil { error.visibility == View.VISIBLE }

        assertEquals("Invalid password", error.text.toString())
        assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
    }
}
