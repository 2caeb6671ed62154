package com.galdatec.hatch.feed.presentation.view

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.commerce.PromoDetailViewModel
import app.databinding2.UploadBinding
import app.feed.listeners.PromoDetailParamsFactory
import app.feed.listeners.PromoInsetsListener
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

/**
 * A promo card's detail (`galdatec://promo/{itemId}`): UploadBinding on PromoDetailViewModel, its
 * parameters from the arguments (PromoDetailParamsFactory): the promo's image, title, description
 * and buttons (each opens its link), its share button, back and close; a failed load shows its
 * banner, whose action leaves the screen.
 */
class PromoDetailFragment : Fragment(R.layout.fragment_promo_detail) {

    @Suppress("UNCHECKED_CAST")
    val viewModel: PromoDetailViewModel by viewModel(parameters = PromoDetailParamsFactory(this) as () -> ParametersHolder)

    lateinit var binding: UploadBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = UploadBinding(DataBindingUtil.getDefaultComponent(), view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        ViewCompat.setOnApplyWindowInsetsListener(view, PromoInsetsListener(this))
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }
}
