/*
 * A one-argument callback whose behaviour depends on kind. Kind 0 reads the argument as an
 * InstallEvent and may start an in-app update on a HatchActivity target through
 * InAppUpdateManager's launcher. Any other kind ignores the argument and starts a store fetch for
 * a ShareViewModel target. A target or argument of the wrong type fails its cast.
 */
package app.stash

import app.commerce.ShareViewModel
import app.commerce.StoreDetailResultHandler
import app.update.InstallEvent
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.galdatec.hatch.HatchActivity

class DispatchLambda(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val installEvent = arg as InstallEvent
                val host = target as HatchActivity

                when (installEvent.status) {
                    // An update that has already started is resumed as immediate, with no
                    // remote-config check; any other status does nothing.
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        InAppUpdateManager.updateLauncher.launch(installEvent, AppUpdateType.IMMEDIATE, host, 39)
                    }
                    UpdateAvailability.UPDATE_AVAILABLE -> {
                        val config = InAppUpdateManager.sdkInstanceLazy.value
                        // A threshold counts only when the offered versionCode reaches it and it
                        // is above this build's code.
                        val versionAppRecommended = config.remoteConfig.getLong("min_recommended_app_version_code_android")
                        val versionAppRequired = config.remoteConfig.getLong("min_required_app_version_code_android")

                        // 475 is the version code of this build
                        val forceUpdateResult =
                            if (InAppUpdateManager.isUpdateNeeded(versionAppRequired, installEvent.versionCode)
                                && 475L < versionAppRequired
                            ) {
                                InAppUpdateManager.UpdatePriority.REQUIRED
                            } else {
                                // This is reached only when the required test fails. Example:
                                // offered 480, required 470, recommended 478. The check 475 < 470
                                // fails, while 480 >= 478 and 475 < 478 both pass, so the result
                                // is RECOMMENDED.
                                if (InAppUpdateManager.isUpdateNeeded(versionAppRecommended, installEvent.versionCode)
                                    && 475L < versionAppRecommended
                                ) {
                                    InAppUpdateManager.UpdatePriority.RECOMMENDED
                                } else {
                                    InAppUpdateManager.UpdatePriority.NOT_NEEDED
                                }
                            }

                        when (forceUpdateResult) {
                            InAppUpdateManager.UpdatePriority.REQUIRED -> {
                                InAppUpdateManager.updateLauncher.launch(installEvent, AppUpdateType.IMMEDIATE, host, 39)
                            }
                            InAppUpdateManager.UpdatePriority.RECOMMENDED -> {
                                // Only the recommended path resets the launcher before it
                                // launches.
                                InAppUpdateManager.updateLauncher.reset()
                                InAppUpdateManager.updateLauncher.launch(installEvent, AppUpdateType.FLEXIBLE, host, 40)
                            }
                            InAppUpdateManager.UpdatePriority.NOT_NEEDED -> { /* no need update */ }
                        }
                    }
                }
            }
            else -> {
                val viewModel = target as ShareViewModel

                val storeId = viewModel.params.storeId
                val fetchStoreHandler = StoreDetailResultHandler(viewModel)

                // The loading flag is raised only when no enter transition is used, but the fetch
                // runs either way.
                if (!viewModel.params.isEnterTransitionUsed) {
                    viewModel.isLoadingFlag.set(true)
                }
                viewModel.shareStore.fetchStore(storeId, fetchStoreHandler)
            }
        }
    }
}
