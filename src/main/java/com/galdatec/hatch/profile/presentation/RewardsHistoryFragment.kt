package com.galdatec.hatch.profile.presentation

import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.profile3.RewardsHistoryViewModel

@AndroidEntryPoint
class RewardsHistoryFragment : StatefulFragment<RewardsHistoryViewModel>() {
    override val viewModelDelegate: Lazy<RewardsHistoryViewModel> = viewModels<RewardsHistoryViewModel>()
    /**
     * Registered as a property so the launcher exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    private val permission = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), ::onPermissionResult
    )

    private fun onPermissionResult(result: Boolean) {
        // Handle Permission granted/rejected

        val message = when {
            result -> {
                // The download starts only when the permission is granted; a denial just shows a
                // toast.
                viewModelDelegate.value.startDownload()
                "Download started"
            }
            else -> {
                "Permission denied"
            }
        }
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
