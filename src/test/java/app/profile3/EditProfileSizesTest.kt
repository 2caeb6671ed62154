package app.profile3

import address.regions.Either
import app.country.LoginUseCase
import app.profile.EmailLogin
import app.profile2.ProfileField
import com.galdatec.hatch.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * The sizes of edit profile (chart, tops, shoes) as the started program gives the form, signed in
 * against the servers' stand-in: saved on the customer, they show again on a new form after the
 * next sign-in.
 */
@RunWith(StartHost::class)
class EditProfileSizesTest {

    @Test
    fun pickedSizesAreSavedAndShownAgain() {
        val login = GlobalContext.get().get<LoginUseCase>()
        assertTrue(runBlocking { login.run(EmailLogin("robin@example.com", "Hatch-2026")) } is Either.Right)
        val viewModel = GlobalContext.get().get<EditProfileViewModel>()
        viewModel.categoryListener.select(1)
        viewModel.optionAListener.select(2)
        viewModel.optionCListener.select(3)
        val chart = viewModel.topsSizes[1]
        assertEquals(chart.chartId, viewModel.formValidator.changes[ProfileField.SIZE_CATEGORY])
        assertTrue(viewModel.saveEnabled.get())

        assertTrue(runBlocking { viewModel.profileRepository.updateProfile(viewModel.formValidator.changes) } is Either.Right)
        val again = runBlocking { login.run(EmailLogin("robin@example.com", "Hatch-2026")) }
        assertEquals(chart.topsSizes[2].sortOrder, (again as Either.Right).value.sizeTop)
        val reopened = GlobalContext.get().get<EditProfileViewModel>()
        assertEquals(chart, reopened.selectedCategory.get())
        assertEquals(chart.topsSizes[2], reopened.optionA.get())
        assertEquals(chart.shoesSizes[3], reopened.optionC.get())
    }
}
