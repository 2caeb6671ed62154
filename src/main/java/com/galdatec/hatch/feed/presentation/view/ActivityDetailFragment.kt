package com.galdatec.hatch.feed.presentation.view

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.commerce.EarnDetailViewModel
import app.databinding2.EarnDetailBinding
import app.feed.listeners.ActivityDetailParamsFactory
import app.feed.listeners.ActivityInsetsListener
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

/**
 * An activity of the earn feed (EarnDetailBinding on EarnDetailViewModel, for the "itemId"
 * argument): its title, points and description, the code entry of a code campaign or the button
 * that opens its link, its share and favourite buttons.
 */
class ActivityDetailFragment : Fragment(R.layout.fragment_activity_detail) {

    val viewModel: EarnDetailViewModel by viewModel { ActivityDetailParamsFactory(this).invoke() as ParametersHolder }

    lateinit var binding: EarnDetailBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EarnDetailBinding(DataBindingUtil.getDefaultComponent(), view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        ViewCompat.setOnApplyWindowInsetsListener(view, ActivityInsetsListener(this))
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }
}
