package com.galdatec.hatch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import address.regions.UserProfile
import app.country.LoginUseCase
import app.network.api.HatchApi
import app.profile.EmailLogin
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the activity that the manifest names for the launcher intent, as Android starts the app
 * (the tests of the started program run under [StartHost]).
 */
fun launchApp(): FragmentActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name) as Class<out Activity>
    return Robolectric.buildActivity(activityClass, intent).setup().get() as FragmentActivity
}

/** Lets the main looper run 100 ms at a time while the servers' stand-in answers. */
fun settle() = repeat(30) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(20)
}

/** Lets the main looper run until [done] holds (the servers' stand-in answers), at most a minute. */
fun settleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!done() && System.currentTimeMillis() < end) settle()
}

/** Signs robin in as the sign-in screen does (the loyalty API's calls are signed with the key it gives), on stash 1001. */
fun signInRobin() {
    val koin = GlobalContext.get()
    runBlocking { koin.get<LoginUseCase>().run(EmailLogin("robin@example.com", "Hatch-2026")) }
    koin.get<UserProfile>().stashId = "1001"
}

/** Robin's balance as the servers' stand-in keeps it, read through the app's loyalty API. */
fun robinPoints() = runBlocking { GlobalContext.get().get<HatchApi>().getUser("1001").redeemable_points }

/** Starts the app, signs robin in and opens [destination] with [args] on the main graph; the graph's host. */
fun openSignedIn(destination: Int, args: Bundle): NavHostFragment =
    signedInHost().also { it.navController.navigate(destination, args); settle() }

/** Starts the app, signs robin in and follows the app's own [link]; the main graph's host. */
fun openLinkSignedIn(link: String): NavHostFragment =
    signedInHost().also { it.navController.navigate(Uri.parse(link)); settle() }

private fun signedInHost(): NavHostFragment {
    val activity = launchApp()
    settle()
    signInRobin()
    return activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
}
