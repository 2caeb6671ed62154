/*
 * Shows the receipt scanner and runs its camera permission flow. The permission launcher is
 * registered in onCreate and launched once the view exists. Its result updates the permission
 * flag, the prompt visibility and the preview visibility on the same view model that the binding
 * was given.
 */
package com.galdatec.hatch.receipt.presentation.view

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.profile.favorites.ReceiptCallback
import app.receipt.form.CommerceViewModel
import app.receipt.ui.ReceiptCaptureBinding
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel

import androidx.activity.result.ActivityResultCallback

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receipt capture screen (fragment_scanner): ReceiptCaptureBinding binds CommerceViewModel (the
 * online or in-store mode, the camera preview and the values found so far); the camera opens once
 * the camera permission is granted, and the binding opens the receipt form with the values.
 */
class ScannerFragment : Fragment() {

    /**
     * Resolved lazily through Koin and shared by the binding and CameraPermissionListener.
     */
    val viewModel: CommerceViewModel by viewModel()

    private lateinit var cameraPermission: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate because an AndroidX result launcher has to be
        // registered before the fragment is started; launching it later from onViewCreated depends
        // on this having run.
        cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraPermissionListener(viewModel))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ReceiptCaptureBinding(null, inflater.inflate(R.layout.fragment_scanner, container, false))
        // The view's lifecycle owner stops binding observers when the view is destroyed, even if
        // the fragment instance stays.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asked each time the view is created; the grant or refusal reaches
        // CameraPermissionListener.
        cameraPermission.launch(Manifest.permission.CAMERA)
    }

    class CameraPermissionListener(private val viewModel: CommerceViewModel) : ActivityResultCallback<Boolean>, FunctionAdapter {
        override fun onActivityResult(isGranted: Boolean) {
            viewModel.isCameraPermissionGranted = isGranted
            // Prompt and preview visibility are always set opposite to each other, and updateState
            // runs after all three writes so it sees the new values.
            viewModel.permissionPromptVisible.set(!isGranted)
            viewModel.cameraPreviewVisible.set(isGranted)
            viewModel.updateState()
        }

        override fun equals(other: Any?): Boolean {
            if (other is ActivityResultCallback<*> && other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
            return false
        }

        /**
         * Each call builds a new reference bound to viewModel, so equals and hashCode compare
         * listeners by that reference rather than by instance identity.
         */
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
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                // Equal only to another observer adapter whose delegate equals this callback;
                // hashCode uses the callback as well, to stay consistent.
                return callback == other.getFunctionDelegate()
            }
            return false
        }

        override fun getFunctionDelegate(): Function<*> = callback

        override fun hashCode(): Int = callback.hashCode()

        override fun onChanged(t: Any?) {
            callback.invoke(t)
        }
    }
}
