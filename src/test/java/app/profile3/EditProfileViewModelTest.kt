package app.profile3

import address.regions.Either
import app.country.LoginUseCase
import app.profile.EmailLogin
import app.profile2.ProfileField
import com.galdatec.hatch.StartHost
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
 * updater, so the next sign-in reads them back; an emptied name is the form's own error and
 * disables Save.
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
        val again = runBlocking { login.run(EmailLogin("robin@example.com", "Hatch-2026")) }
        assertEquals("Ada", (again as Either.Right).value.firstName)
        assertEquals("Lovelace", again.value.lastName)
    }
}
