package com.galdatec.hatch

import address.regions.UserProfile
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.account.UserSessionStore
import app.binding.navigateInActivity
import app.deeplink.DeepLinkViewModel
import app.deeplink.IntentHandler
import app.host.BackPressHandler
import app.host.UpdateClickListener
import app.stash.DispatchLambda
import app.stash.InAppUpdateManager
import com.google.android.material.snackbar.Snackbar
import com.galdatec.hatch.databinding.ActivityHatchBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The app's one activity: it hosts the navigation graph in R.id.nav_host.
 */
class HatchActivity : AppCompatActivity() {

    lateinit var binding: ActivityHatchBinding
        private set

    /** The signed-in user's profile, read when it is first needed. */
    val userProfileLazy: Lazy<UserProfile> = lazy { get<UserSessionStore>().getUserProfile() }

    /** Routes the launch intent's link or notification once the sign-in state is known. */
    val deepLinkViewModel: DeepLinkViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // IntentHandler routes the launch link (to sign-in first when no one is signed in), so the
        // navigation graph is not handed the link to open by itself.
        val launchIntent = intent
        if (savedInstanceState == null && launchIntent?.data != null) intent = Intent(launchIntent).setData(null)
        super.onCreate(savedInstanceState)
        binding = ActivityHatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Added at once, before the nav host's callback (added when the nav host starts), so it is
        // asked last: the nav host pops its back stack first, the handler has what it cannot pop.
        onBackPressedDispatcher.addCallback(onBackPressed = BackPressHandler(this))
        deepLinkViewModel.deepLinkEvents.observe(this) { binding.root.navigateInActivity(it) }
        if (savedInstanceState == null) {
            lifecycleScope.launch { IntentHandler(deepLinkViewModel, launchIntent).handle(this) }
        }
        // The update check at the start: DispatchLambda acts on what the Play Store offers.
        InAppUpdateManager.checkForUpdate(this, DispatchLambda(this, 0))
        // A downloaded update shows the prompt whose button installs it.
        lifecycleScope.launch {
            InAppUpdateManager.stateFlow.collect {
                if (it == InAppUpdateManager.UpdateState.READY_FOR_INSTALL) {
                    Snackbar.make(binding.root, R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.update_restart, UpdateClickListener()).show()
                }
            }
        }
    }

    /** A link or notification that reaches the running app is routed the same way. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        lifecycleScope.launch { IntentHandler(deepLinkViewModel, intent).handle(this) }
    }
}
