package app.profile3

import address.regions.Either
import address.regions.Gender2
import address.regions.UserProfile
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.account.UserSessionStore
import app.country.LoginUseCase
import app.profile.EmailLogin
import app.profile2.ProfileField
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.launchApp
import com.galdatec.hatch.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * Edit profile as the started program gives it (StartModule's definition), signed in against the
 * servers' stand-in (stubs/server): two changed names enable Save and are stored by the profile
 * updater, so the next sign-in reads them back, and the stored genders stay; an emptied name is
 * the form's own error and disables Save. On the screen, a user with no saved genders or
 * ethnicities who picks one can save it.
 */
@RunWith(StartHost::class)
class EditProfileViewModelTest {

    @Test
    fun changedNamesAreSavedAndAnEmptiedNameIsAnError() {
        val login = GlobalContext.get().get<LoginUseCase>()
        assertTrue(runBlocking { login.run(EmailLogin("robin@example.com", "Hatch-2026")) } is Either.Right)
        val viewModel = GlobalContext.get().get<EditProfileViewModel>()

        viewModel.lastName.set("")
        assertTrue(viewModel.lastNameHasError.get())
        assertFalse(viewModel.saveEnabled.get())

        viewModel.firstName.set("Ada")
        viewModel.lastName.set("Lovelace")
        assertEquals("Ada", viewModel.formValidator.changes[ProfileField.FIRST_NAME])
        assertFalse(viewModel.lastNameHasError.get())
        assertTrue(viewModel.saveEnabled.get())

        val saved = runBlocking { viewModel.profileRepository.updateProfile(viewModel.formValidator.changes) }
        assertTrue("$saved", saved is Either.Right)
        assertEquals(listOf(Gender2.Woman), GlobalContext.get().get<UserSessionStore>().getUserProfile().identity?.genderData)
        val again = runBlocking { login.run(EmailLogin("robin@example.com", "Hatch-2026")) }
        assertEquals("Ada", (again as Either.Right).value.firstName)
        assertEquals("Lovelace", again.value.lastName)

        // The screen, for a customer with no saved genders or ethnicities (robin's cleared, as the
        // sign-in leaves one who gave none): picking one enables that editor's Save.
        GlobalContext.get().get<UserProfile>().identity = null
        val activity = launchApp()
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.navigate(R.id.editProfileFragment)
        settle()
        activity.findViewById<TextView>(R.id.edit_profile_gender)!!.performClick()
        activity.findViewById<CheckBox>(R.id.edit_profile_gender_1)!!.performClick()
        assertTrue(activity.findViewById<TextView>(R.id.edit_profile_gender_save)!!.isEnabled)
        activity.findViewById<TextView>(R.id.edit_profile_ethnicity)!!.performClick()
        activity.findViewById<CheckBox>(R.id.edit_profile_ethnicity_2)!!.performClick()
        assertTrue(activity.findViewById<TextView>(R.id.edit_profile_ethnicity_save)!!.isEnabled)
    }
}
