/*
 * Reacts to a download request event from the rewards history screen. The work runs only if
 * getContentIfNotHandled returns content. If the fragment holds every permission for
 * REWARDS_HISTORY, it starts the view model's pending download and shows a short toast. Otherwise
 * it launches the permission request instead.
 */
package app.profile3

import android.widget.Toast
import androidx.lifecycle.Observer
import app.location.permission.FeatureFlag2
import app.location.permission.PermissionChecker
import app.ui.OneShotEvent
import com.galdatec.hatch.profile.presentation.RewardsHistoryFragment

internal class RewardsHistoryObserver(
    val fragment: RewardsHistoryFragment,
) : Observer<OneShotEvent<Unit>> {
    override fun onChanged(event: OneShotEvent<Unit>) {
        event.getContentIfNotHandled()?.let {
            if (with(PermissionChecker) { fragment.hasAllPermissionsForFragment(FeatureFlag2.REWARDS_HISTORY) }) {
                fragment.viewModelDelegate.value.startDownload()
                Toast.makeText(fragment.requireContext(), "Download started", Toast.LENGTH_SHORT).show()
            } else {
                fragment.permissionLauncher.launch(FeatureFlag2.REWARDS_HISTORY)
            }
        }
    }
}
