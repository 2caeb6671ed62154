package app.feed.viewmodel

import address.regions.Either
import address.regions.Ethnicity
import address.regions.Gender2
import address.regions.UserIdentityInfo
import android.os.Looper
import app.country.LoginUseCase
import app.profile.EmailLogin
import app.profile.SignupData
import app.ui.NavigationTarget
import com.galdatec.hatch.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import java.util.Date

/**
 * Sign-up as the started program does it: the sign-up view model from its Koin graph creates the
 * customer on the servers' stand-in (UserSyncUseCase: create the account, then sign in), and the
 * new customer signs in with that e-mail and password; the same e-mail a second time is refused.
 */
@RunWith(StartHost::class)
class SignUpTest {

    @Test
    fun theFormsCustomerIsCreatedAndSignsIn() {
        val viewModel = GlobalContext.get().get<EditProfileViewModel> { parametersOf(null) }
        waitFor { viewModel.countries.isNotEmpty() }
        val country = viewModel.countries.first { it.abbreviation == "US" }
        val data = SignupData("Sam", "Rivera", "sam.rivera@example.com", "5035550142", "97205",
            "Sign-up-2026", Date(631152000000), country.abbreviation, "1 Main St", "Portland",
            country.regions.first(), UserIdentityInfo(listOf(Gender2.Woman), listOf(Ethnicity.Asian)))

        viewModel.loading.value = true
        viewModel.navigator.register(data, AuthResultHandler(viewModel))
        waitFor { !viewModel.loading.value }
        assertTrue("${viewModel.events.value?.content}", viewModel.events.value?.content is NavigationTarget.NavigateWithOptions)

        val signedIn = runBlocking { GlobalContext.get().get<LoginUseCase>().run(EmailLogin("sam.rivera@example.com", "Sign-up-2026")) }
        assertEquals("Rivera", ((signedIn as Either.Right).value).lastName)

        viewModel.loading.value = true
        viewModel.navigator.register(data, AuthResultHandler(viewModel))
        waitFor { !viewModel.loading.value }
        assertFalse(viewModel.uiState.value == null)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }
}
