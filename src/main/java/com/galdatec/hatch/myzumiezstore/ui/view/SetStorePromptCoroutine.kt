/*
 * Chooses the store-prompt path. With all SET_STORE_PROMPT permissions and a passing location
 * settings check, it calls onLocationAvailable. Without the permissions, it shows a dialog whose
 * buttons go to PromptDialogClickListener and PromptPermissionDialogListener. Otherwise it calls
 * onLocationUnavailable.
 */
package com.galdatec.hatch.myzumiezstore.ui.view

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.flow.PromptDialogClickListener
import app.flow.PromptPermissionDialogListener
import app.location.permission.LocationSettingsHelper
import app.location.permission.PermissionChecker
import location.PermissionFeature

suspend fun SetStorePromptCoroutine(fragment: SetMyStorePromptFragment) {
    // && short-circuits, so checkLocationSettings2 runs only when the permissions are granted.
    // When this test fails, the permission check runs a second time below.
    if (PermissionChecker.run { fragment.hasAllPermissionsForFragment(PermissionFeature.SET_STORE_PROMPT) } && LocationSettingsHelper.checkLocationSettings2(fragment)) {
        SetMyStorePromptFragment.onLocationAvailable(fragment)
    } else if (!PermissionChecker.run { fragment.hasAllPermissionsForFragment(PermissionFeature.SET_STORE_PROMPT) }) {
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        MaterialAlertDialogBuilder(fragment.requireContext()).apply {
            setTitle(fragment.resources.getString(2132017932))
            setMessage(fragment.resources.getString(2132017931))
            setNegativeButton(fragment.resources.getString(2132017930), PromptDialogClickListener(fragment, 0))
            setPositiveButton(fragment.resources.getString(2132017929), PromptPermissionDialogListener(fragment, 0))
        }.show()
    } else {
        // Permissions are granted but the location settings check did not pass
        SetMyStorePromptFragment.onLocationUnavailable(fragment)
    }
}
