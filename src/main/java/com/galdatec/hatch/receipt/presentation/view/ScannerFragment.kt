package com.galdatec.hatch.receipt.presentation.view

import app.profile.favorites.ReceiptCallback
import receiptscan.CommerceViewModel

import androidx.activity.result.ActivityResultCallback

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class ScannerFragment {
    class CameraPermissionListener(private val viewModel: CommerceViewModel) : ActivityResultCallback<Boolean>, FunctionAdapter {
        override fun onActivityResult(isGranted: Boolean) {
            // The prompt is shown exactly when the permission is denied and the preview exactly
            // when it is granted. The state is recomputed only after both are set.
            viewModel.isCameraPermissionGranted = isGranted
            viewModel.permissionPromptVisible.f(!isGranted)
            viewModel.cameraPreviewVisible.f(isGranted)
            viewModel.updateState()
        }

        /**
         * Equality goes through the delegate, a reference to onCameraPermissionStateChanged bound
         * to viewModel. Two listeners on the same view model therefore compare equal, and hashCode
         * follows the same delegate.
         */
        override fun equals(other: Any?): Boolean {
            if (other is ActivityResultCallback<*> && other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
            return false
        }

        override fun getFunctionDelegate(): Function<*> =
            FunctionReferenceImpl(
                1,
                viewModel,
                CommerceViewModel::class.java,
                "onCameraPermissionStateChanged",
                "onCameraPermissionStateChanged(Z)V",
                0,
            )

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

    class LiveDataObserverAdapter(private val callback: ReceiptCallback) : Observer<Any?>, FunctionAdapter {
        /**
         * Equality and hash follow the wrapped callback, so two adapters around one callback count
         * as the same observer.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return callback == other.getFunctionDelegate()
            }
            return false
        }

        override fun getFunctionDelegate(): Function<*> = callback

        override fun hashCode(): Int = callback.hashCode()

        override fun onChanged(t: Any?) {
            // The value is passed on unchanged, null included.
            callback.invoke(t)
        }
    }
}
