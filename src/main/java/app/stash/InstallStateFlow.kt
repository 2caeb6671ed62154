/*
 * Maps one Play install state to an UpdateState and emits it on InAppUpdateManager.stateFlow.
 * INSTALLED also notifies the launcher before DEFAULT is emitted.
 */
package app.stash

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus

class InstallStateFlow(
    private val installState: InstallState,
) {
    suspend fun emitState() {
        when (installState.installStatus()) {
            InstallStatus.INSTALLED -> {
                InAppUpdateManager.updateLauncher.onInstalled()
                InAppUpdateManager.UpdateState.DEFAULT
            }
            InstallStatus.CANCELED -> InAppUpdateManager.UpdateState.REJECTED
            InstallStatus.DOWNLOADED -> InAppUpdateManager.UpdateState.READY_FOR_INSTALL
            else -> InAppUpdateManager.UpdateState.DEFAULT
        }.let {
            // The shared flow has no replay, so this value is lost if nothing is collecting.
            InAppUpdateManager.stateFlow.emit(it)
        }
    }
}
