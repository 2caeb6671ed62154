package com.galdatec.hatch.more.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding4.WebContentBinding
import app.ui2.StatusViewModel
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The FAQ page (the more page's FAQ button, action_feed2_to_resources): the FAQ's HTML that
 * StatusViewModel loads, in a web view, with the loading layout while it loads.
 */
class FaqFragment : Fragment() {

    val viewModelLazy: Lazy<StatusViewModel> = viewModel()

    lateinit var binding: WebContentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebContentBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.layout_web_content, container, false))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModelLazy.value)
        return binding.root
    }
}
