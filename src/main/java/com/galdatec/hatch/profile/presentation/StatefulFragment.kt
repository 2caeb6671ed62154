/*
 * Subclasses supply only viewModelDelegate. The layout comes from the Fragment constructor, so
 * onViewCreated wraps the already inflated view in RewardHistoryBinding and hands it the view
 * model, and onDestroyView releases that binding. The binding is lateinit, so it exists only
 * between onViewCreated and onDestroyView of one view.
 */
package com.galdatec.hatch.profile.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding3.RewardHistoryBinding
import app.storelocator.RewardsHistoryListener
import com.galdatec.hatch.R
import org.koin.android.ext.android.getKoin

/**
 * A screen bound to the view model of [viewModelDelegate]: the rewards history
 * (fragment_reward_history through RewardHistoryBinding), whose window insets RewardsHistoryListener
 * applies. The view model comes from the app's Koin definitions.
 */
abstract class StatefulFragment<VM : ViewModel> : Fragment(R.layout.fragment_reward_history) {

    abstract val viewModelDelegate: Lazy<VM>

    lateinit var binding: RewardHistoryBinding

    /**
     * Any view model requested through this fragment's default provider is looked up in Koin by
     * its class, so each such class needs a Koin definition.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = getKoin().get(modelClass.kotlin)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RewardHistoryBinding(DataBindingUtil.getDefaultComponent(), view)
        binding.lifecycleOwner = viewLifecycleOwner
        // Reading the delegate here creates the view model on its first use.
        binding.setVariable(16, viewModelDelegate.value)
        ViewCompat.setOnApplyWindowInsetsListener(view, RewardsHistoryListener(this))
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }
}
