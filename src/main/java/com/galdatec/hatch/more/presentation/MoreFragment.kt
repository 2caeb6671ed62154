package com.galdatec.hatch.more.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding4.FeedBinding
import app.ui2.AboutViewModel
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The more page (the home's moreScreen, MainScreenLink.Home.More): the header of the more panel,
 * the links, the customer care hours with the call button, and the app's version, bound through
 * FeedBinding on the AboutViewModel.
 */
class MoreFragment : Fragment() {

    val viewModelLazy: Lazy<AboutViewModel> = viewModel()

    lateinit var binding: FeedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.fragment_about, container, false))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModelLazy.value)
        return binding.root
    }
}
