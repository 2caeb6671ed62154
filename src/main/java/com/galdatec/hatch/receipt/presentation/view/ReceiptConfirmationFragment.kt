package com.galdatec.hatch.receipt.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.receipt.form.ReceiptEntryViewModel
import app.receipt.ui.CloseButtonBinding
import com.galdatec.hatch.R

/**
 * The receipt confirmation (fragment_receipt_confirmation) that a receipt form opens once the
 * servers took the receipt; CloseButtonBinding's buttons go back.
 */
class ReceiptConfirmationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CloseButtonBinding(null, inflater.inflate(R.layout.fragment_receipt_confirmation, container, false))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(ViewModelProvider(this)[ReceiptEntryViewModel::class.java])
        return binding.root
    }
}
