package com.galdatec.hatch.receipt.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.receipt.form.OnlineReceiptViewModel
import app.receipt.ui.OrderDetailBinding
import com.galdatec.hatch.R
import com.galdatec.hatch.receipt.presentation.recognition.collector.OnlineReceiptData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The online receipt form (fragment_online_receipt_submit), opened by OnlineReceiptDirections with
 * the receipt's values, read or typed on the capture screen, and where they came from.
 * OrderDetailBinding binds it to OnlineReceiptViewModel, which checks each field; its submit sends
 * the receipt, and once the servers take it the receipt confirmation opens.
 */
class OnlineReceiptSubmitFragment : Fragment() {

    private val viewModel: OnlineReceiptViewModel by viewModel {
        val args = requireArguments()
        parametersOf(
            args.getSerializable("receiptDataOrigin") as ReceiptDataOrigin? ?: ReceiptDataOrigin.MANUAL,
            args.getParcelable("onlineReceiptData") ?: OnlineReceiptData(),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OrderDetailBinding(null, inflater.inflate(R.layout.fragment_online_receipt_submit, container, false))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }
}
