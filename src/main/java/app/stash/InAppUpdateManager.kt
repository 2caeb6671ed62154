package app.stash

import android.app.Application
import app.backend.AuthLogListener
import app.backend.SdkInstance
import app.analytics2.AnalyticsTracker as Analytics
import app.update.InAppUpdateLauncher
import app.update.InstallEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Use for check updates app.
 */
object InAppUpdateManager : KoinComponent {
    /**
     * Exposed as Lazy, so callers read value. The instance is resolved on first access.
     */
    val sdkInstanceLazy = inject<SdkInstance>()

    private val authLogListener: AuthLogListener by inject()

    private val application: Application by inject()

    private val analytics: Analytics by inject()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Only this
     * object can assign it.
     */
    lateinit var updateLauncher: InAppUpdateLauncher
        private set

    /**
     * The Play Store's update manager. The Play Store cannot be had here, so the library's own
     * FakeAppUpdateManager stands in for it; the setting hatch.update.available is the version code
     * of the update that it offers.
     */
    val appUpdateManager: AppUpdateManager by lazy {
        FakeAppUpdateManager(application).apply {
            System.getProperty("hatch.update.available")?.toIntOrNull()?.let { setUpdateAvailable(it) }
        }
    }

    /**
     * The check at the start: the update's install states go to [stateFlow] in [owner]'s scope and
     * what the Play Store offers to [onInfo].
     */
    fun checkForUpdate(owner: LifecycleOwner, onInfo: (InstallEvent) -> Unit) {
        updateLauncher = InAppUpdateLauncher(appUpdateManager) { state ->
            owner.lifecycleScope.launch { InstallStateFlow(state).emitState() }
        }
        appUpdateManager.appUpdateInfo.addOnSuccessListener { onInfo(InstallEvent(it)) }
    }

    /**
     * Has no replay or buffer, so an emit with no collector is lost, and emit suspends until every
     * collector has taken it.
     */
    val stateFlow = MutableSharedFlow<UpdateState>()

    enum class UpdateState {
        /** Default state */
        DEFAULT,

        /** Update was cancelled or rejected */
        REJECTED,

        /** State means download file is completed, and ready to be start a install */
        READY_FOR_INSTALL,
    }

    enum class UpdatePriority {
        REQUIRED,
        RECOMMENDED,
        NOT_NEEDED,
    }

    /** Emits [UpdateState.REJECTED] to [stateFlow]. */
    fun installRejected(scope: CoroutineScope) {
        // Emits from inside the caller's scope, so cancelling that scope first can drop the
        // emission.
        scope.launch {
            stateFlow.emit(UpdateState.REJECTED)
        }
    }

    /** Compares the version code from remote config with the version code available for update. */
    fun isUpdateNeeded(versionCodeConfig: Long, versionCodeRemoteApp: Long): Boolean =
        versionCodeRemoteApp >= versionCodeConfig
}
