/*
 * Handles a permission request result: a grant runs the location settings check, and a denial
 * shows the permission-needed button.
 */
package com.galdatec.hatch.eventcheckin.ui.view

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.checkin.ButtonLabelType
import app.checkin.CheckinButtonState
import kotlinx.coroutines.launch

internal class PermissionResultCallback(private val fragment: EventCheckinDetailsFragment) : ActivityResultCallback<Boolean> {
	override fun onActivityResult(result: Boolean) {
		if (result) {
			// Runs in the fragment's lifecycleScope because checkLocationState suspends; the job
			// is cancelled when the fragment is destroyed.
			fragment.lifecycleScope.launch {
				checkLocationState(fragment)
			}
		} else {
			fragment.viewModel.buttonState.value = CheckinButtonState(ButtonLabelType.PERMISSION_NEEDED)
		}
	}
}
