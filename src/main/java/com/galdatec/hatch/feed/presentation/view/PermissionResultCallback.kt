/*
 * Handles the location permission result for the check-in screen. A grant launches the location
 * permission check in the fragment's lifecycleScope, so that check is cancelled when the
 * fragment's lifecycle is destroyed. A denial sets the store requirement to PERMISSION_NEEDED.
 */
package com.galdatec.hatch.feed.presentation.view

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.feed.listeners.locationPermissionCheckCoroutine
import chatmessages.CheckinStatus
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch

class PermissionResultCallback(
    private val fragment: StoreCheckinDetailFragment
) : ActivityResultCallback<Boolean>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if ((other is ActivityResultCallback<*>) && (other is FunctionAdapter)) getFunctionDelegate().equals(other.getFunctionDelegate())
        else false
    }

    /**
     * Equality and hash code use this bound reference, so two callbacks for the same fragment
     * compare equal.
     */
    override fun getFunctionDelegate(): Function<*> = fragment::handlePermissionResults

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.lifecycleScope.launch {
                locationPermissionCheckCoroutine(fragment)
            }
        } else {
            val viewModel = fragment.viewModel
            viewModel.storeRequirement.set(CheckinStatus.PERMISSION_NEEDED)
        }
    }

}
