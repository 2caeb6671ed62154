/*
 * Forwards a Boolean activity result to fragment.handlePermissionResult and compares adapters by
 * that target method.
 */
package com.galdatec.hatch.myzumiezstore.ui.view

import androidx.activity.result.ActivityResultCallback
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class PermissionResultAdapter(private val fragment: SetMyStorePromptFragment) : ActivityResultCallback<Boolean>, FunctionAdapter {
    override fun onActivityResult(value: Boolean) {
        fragment.handlePermissionResult(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is ActivityResultCallback<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> {
        // Builds a new bound reference on each call. Kotlin treats bound references to the same
        // method on the same receiver as equal, so adapters for one fragment compare equal, and
        // hashCode matches equals.
        return fragment::handlePermissionResult
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
