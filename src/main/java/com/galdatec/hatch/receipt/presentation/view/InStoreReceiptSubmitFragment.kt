package com.galdatec.hatch.receipt.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.receipt.form.InStoreReceiptViewModel
import app.receipt.ui.ReceiptFormBinding
import com.galdatec.hatch.R
import com.galdatec.hatch.receipt.presentation.recognition.collector.InStoreReceiptData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The in-store receipt form (fragment_in_store_receipt_submit), opened by InStoreReceiptDirections
 * with the receipt's values, read or typed on the capture screen, and where they came from.
 * ReceiptFormBinding binds it to InStoreReceiptViewModel, which checks each field; its submit sends
 * the receipt, and once the servers take it the receipt confirmation opens.
 */
class InStoreReceiptSubmitFragment : Fragment() {

    private val viewModel: InStoreReceiptViewModel by viewModel {
        val args = requireArguments()
        parametersOf(
            args.getSerializable("receiptDataOrigin") as ReceiptDataOrigin? ?: ReceiptDataOrigin.MANUAL,
            args.getParcelable("inStoreReceiptData") ?: InStoreReceiptData(),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ReceiptFormBinding(null, inflater.inflate(R.layout.fragment_in_store_receipt_submit, container, false))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }
}
