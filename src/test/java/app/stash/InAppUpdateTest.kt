package app.stash

import android.widget.TextView
import app.backend.SdkInstance
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.launchApp
import com.galdatec.hatch.settle
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * The update check at the start, with the app-update library's fake Play Store offering version
 * 481 and Remote Config recommending 480: the flexible update is offered, and once it is downloaded
 * the app's prompt shows, whose button installs it.
 */
@RunWith(StartHost::class)
class InAppUpdateTest {

    @Test
    fun recommendedUpdateIsOfferedAndItsPromptInstallsIt() {
        GlobalContext.get().get<SdkInstance>().remoteConfig
            .setDefaultsAsync(mapOf<String, Any>("min_recommended_app_version_code_android" to 480L))
        val playStore = InAppUpdateManager.appUpdateManager as FakeAppUpdateManager
        playStore.setUpdateAvailable(481)

        val activity = launchApp()
        settle()
        assertTrue(playStore.isConfirmationDialogVisible)

        playStore.userAcceptsUpdate()
        playStore.downloadStarts()
        playStore.downloadCompletes()
        settle()
        val prompt = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals(activity.getString(R.string.update_downloaded), prompt.text.toString())
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        assertTrue(playStore.isInstallSplashScreenVisible)
        // The Play Store's stand-in outlives the test (InAppUpdateManager is one object per run).
        playStore.installCompletes()
        playStore.setUpdateNotAvailable()
    }
}
