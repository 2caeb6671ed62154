package com.galdatec.hatch.profile.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding3.ControllerBinding
import app.binding3.ControllerBindingImpl
import app.profile3.DeleteAccountClick
import app.profile3.DeleteAccountConfirmClick
import app.profile3.DeleteAccountViewModel
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The delete-account screen: it asks for confirmation; its confirm button deletes the account and
 * logs out (DeleteAccountConfirmClick), its other button goes back (DeleteAccountClick). The
 * binding follows the view model's loading flag and navigation events.
 */
class DeleteAccountFragment : Fragment() {

    @JvmField
    val viewModelDelegate: Lazy<DeleteAccountViewModel> = viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ControllerBinding = ControllerBindingImpl(null, inflater.inflate(R.layout.fragment_delete_account, container, false))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setController(viewModelDelegate.value)
        binding.firstButton.setOnClickListener(DeleteAccountConfirmClick(this))
        binding.secondButton.setOnClickListener(DeleteAccountClick(this))
        return binding.root
    }
}
