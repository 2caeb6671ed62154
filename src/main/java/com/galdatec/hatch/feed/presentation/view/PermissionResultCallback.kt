package com.galdatec.hatch.feed.presentation.view

import androidx.lifecycle.lifecycleScope
import app.feed.listeners.LocationPermissionCheckCoroutine
import chatmessages.CheckinStatus
import app.coroutines.CoroutineLauncher
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import result.ResultCallback

/**
 * Equality and hash come from the bound reference to this fragment's handlePermissionResults. Two
 * callbacks for the same fragment therefore compare equal.
 */
class PermissionResultCallback(
    private val fragment: StoreCheckinDetailFragment
) : ResultCallback, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if ((other is ResultCallback) && (other is FunctionAdapter)) getFunctionDelegate().equals(other.getFunctionDelegate())
        else false
    }

    override fun getFunctionDelegate(): Function<*> = fragment::handlePermissionResults

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onResult(result: Any?) {
        // A result that is not a Boolean throws here.
        if (result as Boolean) {
            // Runs in the fragment's lifecycle scope, so the check is cancelled with the fragment.
            CoroutineLauncher.launch(
                fragment.lifecycleScope,
                block = LocationPermissionCheckCoroutine(fragment, null)
            )
        } else {
            val viewModel = fragment.getViewModel()
            // A denial only records the status; nothing is retried.
            viewModel.storeRequirement.f(CheckinStatus.PERMISSION_NEEDED)
        }
    }

}
