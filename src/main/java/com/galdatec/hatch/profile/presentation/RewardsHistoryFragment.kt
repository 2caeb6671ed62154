/*
 * Shows the rewards history and starts a download once the user grants the permission it needs. A
 * download request seen on downloadStarted is handed to RewardsHistoryObserver, the permission
 * result comes back through permissionLauncher, and only a grant reaches startDownload.
 */
package com.galdatec.hatch.profile.presentation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.location.permission.PermissionResultContract
import app.profile3.RewardsHistoryObserver
import app.profile3.RewardsHistoryViewModel

@AndroidEntryPoint
class RewardsHistoryFragment : StatefulFragment<RewardsHistoryViewModel>() {
    override val viewModelDelegate: Lazy<RewardsHistoryViewModel> = viewModels<RewardsHistoryViewModel>()
    /**
     * Registered while the fragment is constructed, because the activity result API requires
     * registration before the fragment is started.
     */
    val permissionLauncher = registerForActivityResult(
        PermissionResultContract(), ::onPermissionResult
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A row's download asks for the storage permission first (RewardsHistoryObserver).
        viewModelDelegate.value.downloadStarted.observe(viewLifecycleOwner, RewardsHistoryObserver(this))
    }

    private fun onPermissionResult(result: Boolean) {
        // Handle Permission granted/rejected

        val message = when {
            // The download starts only on a grant; a refusal just reports it.
            result -> {
                viewModelDelegate.value.startDownload()
                "Download started"
            }
            else -> {
                "Permission denied"
            }
        }
        // A short toast is shown in both cases.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
