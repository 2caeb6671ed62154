package com.galdatec.hatch.feed.presentation.view.rewards

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding2.RewardDetailBinding
import app.rewards.RewardDetailViewModel2
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A reward's detail (the reward feed's ActionToRewardDetail, `to_reward_detail`, with its
 * arguments): RewardDetailBinding on RewardDetailViewModel2, which loads the reward, its variants
 * and quantities; its redeem button hands the reward to RewardRedeemTracker and opens the redeem
 * screen (CartSource).
 */
class RewardDetailFragment : Fragment(R.layout.fragment_reward_detail) {

    val viewModel: RewardDetailViewModel2 by viewModel {
        val args = requireArguments()
        parametersOf(
            RewardDetailViewModel2.Params(
                id = args.getString("itemId")!!,
                itemImageUrl = args.getString("itemImageUrl"),
                sourceScreenLinkUri = args.getString("sourceScreen"),
                isEnterTransitionUsed = args.getBoolean("useEnterTransition"),
                isGroupId = args.getBoolean("isGroupId"),
                showBackButton = args.getBoolean("showBackButton"),
                onCloseDestinationUri = args.getString("onCloseDestination")?.let(Uri::parse),
            )
        )
    }

    lateinit var binding: RewardDetailBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RewardDetailBinding(DataBindingUtil.getDefaultComponent(), view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFormViewModel(viewModel)
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }
}
