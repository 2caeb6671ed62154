package app.profile3

import address.regions.Either
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.country.LoginUseCase
import app.profile.EmailLogin
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.launchApp
import com.galdatec.hatch.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * The delete-account screen of the started program, as a signed-in user reaches it from the
 * edit-profile form's footer and confirms it: the customer is deleted on the servers' stand-in
 * (its e-mail and password no longer sign in) and the app returns to sign-in.
 */
@RunWith(StartHost::class)
class DeleteAccountTest {

    @Test
    fun confirmingDeletesTheCustomerAndReturnsToSignIn() {
        val login = GlobalContext.get().get<LoginUseCase>()
        assertTrue(runBlocking { login.run(EmailLogin("robin@example.com", "Hatch-2026")) } is Either.Right)
        val activity = launchApp()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(R.id.editProfileFragment)
        settle()
        // The form shows robin's saved state (the address's region code) and gender.
        assertEquals("Oregon", activity.findViewById<TextView>(R.id.edit_profile_state)!!.text.toString())
        assertEquals("Woman", activity.findViewById<TextView>(R.id.edit_profile_gender)!!.text.toString())
        activity.findViewById<View>(R.id.edit_profile_delete_account)!!.performClick()
        settle()
        assertEquals(R.id.deleteAccountFragment, host.navController.currentDestination?.id)
        activity.findViewById<View>(R.id.fragment_delete_account_view7)!!.performClick()
        repeat(5) { if (host.navController.currentDestination?.id != R.id.loginFragment) settle() }

        assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
        assertTrue(runBlocking { login.run(EmailLogin("robin@example.com", "Hatch-2026")) } is Either.Left)
    }
}
