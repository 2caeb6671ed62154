package com.galdatec.hatch.feed.presentation.view.rewards

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding2.DetailPanelBinding
import app.flow.FragmentArgsSupplier
import app.rewards.RewardDetailViewModel
import app.rewards.listeners.ReviewRedeemRewardInsetsListener
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The review of a redeem before it is placed: quantity, points and e-mail of the reward that
 * RewardRedeemTracker holds, shipped to the address of this screen's arguments (DetailPanelBinding
 * on RewardDetailViewModel). A failed redeem shows the error dialog.
 */
class ReviewRedeemRewardFragment : Fragment(R.layout.fragment_review_redeem_reward) {

    val viewModel: RewardDetailViewModel by viewModel(parameters = FragmentArgsSupplier(this))

    lateinit var binding: DetailPanelBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DetailPanelBinding(DataBindingUtil.getDefaultComponent(), view)
        binding.setViewModel(viewModel)
        setUpRedeemView(binding, ReviewRedeemRewardInsetsListener(this), viewModel.dialogEvent)
    }
}
