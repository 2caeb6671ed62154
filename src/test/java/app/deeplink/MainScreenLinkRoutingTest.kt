package app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.preferences.PreferencesProvider
import app.ui.NavigationTarget
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.authentication.presentation.view.OnBoardingFragment
import com.galdatec.hatch.presentation.MainFragment
import com.galdatec.hatch.uicommon.navigation.MainScreenLink
import com.galdatec.hatch.uicommon.navigation.NavigationUris
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import com.galdatec.hatch.settle
import com.galdatec.hatch.launchApp

/**
 * A main-screen link, as the activity hands it to IntentHandler: a signed-in user is sent to the
 * link itself, whose screen path MainScreenLinkResolver turns into the page to open; a signed-out
 * user is sent to sign-in first.
 */
@RunWith(StartHost::class)
class MainScreenLinkRoutingTest {

    private val link = Uri.parse("galdatec://main/home-stash_feed-reward")

    private fun route(signedIn: Boolean): NavigationTarget? {
        val koin = GlobalContext.get()
        koin.get<PreferencesProvider>().updateToken(if (signedIn) "token-of-a-signed-in-user" else null)
        val viewModel = koin.get<DeepLinkViewModel>()
        val job = CoroutineScope(Dispatchers.Main).launch {
            IntentHandler(viewModel, Intent(Intent.ACTION_VIEW, link)).handle(this)
        }
        repeat(100) {
            if (!job.isCompleted) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
        }
        return viewModel.deepLinkEvents.value?.getContentIfNotHandled()
    }

    @Test
    fun mainLinkOpensItsPageWhenSignedInAndAfterSignInOtherwise() {
        val target = route(signedIn = true) as NavigationTarget.NavigateWithOptions
        assertEquals(link, target.navAction)
        // The graph hands the link's {screenPath} to the main screen, which resolves its page.
        val main = MainFragment().apply {
            arguments = Bundle().apply { putString("screenPath", target.navAction.lastPathSegment) }
        }
        assertEquals(MainScreenLink.Home.StashFeed.Reward, MainScreenLinkResolver(main, 0).invoke())

        val signIn = route(signedIn = false) as NavigationTarget.NavigateWithOptions
        assertEquals(NavigationUris.ONBOARDING_SCREEN, signIn.navAction)

        // The link waits through sign-in: once the sign-in screen signs the customer in, the main
        // screen opens on the link's page rather than on its default one.
        val activity = launchApp()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(R.id.loginFragment)
        settle()
        val signInScreen = host.childFragmentManager.primaryNavigationFragment as OnBoardingFragment
        signInScreen.binding.emailInput.setText("robin@example.com")
        signInScreen.binding.passwordInput.setText("Hatch-2026")
        signInScreen.binding.signInButton.performClick()
        repeat(10) { if (host.navController.currentDestination?.id != R.id.mainFragment) settle() }
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        assertEquals("home-stash_feed-reward", host.navController.currentBackStackEntry?.arguments?.getString("screenPath"))

        // The scanner link opens the receipt scanner over the main screen.
        host.navController.navigate(Uri.parse("galdatec://main/scanner"))
        settle()
        assertEquals(R.id.scannerFragment, host.navController.currentDestination?.id)
        assertEquals(R.id.mainFragment, host.navController.previousBackStackEntry?.destination?.id)
    }
}
