package app.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType

/**
 * Starts the Play Store's update flow, once until [reset]; a flexible update's download reports its
 * states to [listener] until it is installed.
 */
class InAppUpdateLauncher(
    private val appUpdateManager: AppUpdateManager,
    private val listener: InstallStateUpdatedListener,
) {
    private var launched = false

    fun launch(event: InstallEvent, type: Int, activity: Activity, requestCode: Int) {
        if (launched) return
        launched = true
        if (type == AppUpdateType.FLEXIBLE) appUpdateManager.registerListener(listener)
        appUpdateManager.startUpdateFlowForResult(event.info, type, activity, requestCode)
    }

    fun reset() {
        launched = false
    }

    fun onInstalled() = appUpdateManager.unregisterListener(listener)
}
