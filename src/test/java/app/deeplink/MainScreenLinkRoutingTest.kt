package app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import app.preferences.PreferencesProvider
import app.ui.NavigationTarget
import com.galdatec.hatch.StartHost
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
    fun mainLinkOpensItsPageWhenSignedInAndSignInOtherwise() {
        val target = route(signedIn = true) as NavigationTarget.NavigateWithOptions
        assertEquals(link, target.navAction)
        // The graph hands the link's {screenPath} to the main screen, which resolves its page.
        val main = MainFragment().apply {
            arguments = Bundle().apply { putString("screenPath", target.navAction.lastPathSegment) }
        }
        assertEquals(MainScreenLink.Home.StashFeed.Reward, MainScreenLinkResolver(main, 0).invoke())

        val signIn = route(signedIn = false) as NavigationTarget.NavigateWithOptions
        assertEquals(NavigationUris.ONBOARDING_SCREEN, signIn.navAction)
    }
}
