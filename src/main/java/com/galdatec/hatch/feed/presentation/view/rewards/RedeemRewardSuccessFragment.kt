package com.galdatec.hatch.feed.presentation.view.rewards

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.databinding2.ErrorDialogBinding
import app.rewards.ItemsViewModel
import app.rewards.listeners.RedeemRewardSuccessInsetsListener
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The end of a redeem: the reward is on its way to the user's e-mail (ErrorDialogBinding on
 * ItemsViewModel); close and done go back to the rewards.
 */
class RedeemRewardSuccessFragment : Fragment(R.layout.fragment_redeem_reward_success) {

    val viewModel: ItemsViewModel by viewModel()

    lateinit var binding: ErrorDialogBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ErrorDialogBinding(null, view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        ViewCompat.setOnApplyWindowInsetsListener(view, RedeemRewardSuccessInsetsListener(this))
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }
}
