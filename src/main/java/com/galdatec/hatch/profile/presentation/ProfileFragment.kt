package com.galdatec.hatch.profile.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding3.ProfileRankBinding
import app.country.RefreshProfileParams
import app.profile2.RewardRequest
import app.profile3.ProfileEditViewModel
import app.profile3.ProfileStateHandler
import app.profile3.RefreshResultHandler
import app.profile3.RewardHistoryResultHandler
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main screen's profile page (HomePagerAdapter's page 0): ProfileRankBinding shows the
 * member's name, points and rank with the redeemed rewards' badges, and its buttons lead to
 * settings, support and log out. The summary is built from the signed-in profile at once, then
 * again when the refresh of the profile arrives (ProfileStateHandler); a refresh that fails to
 * parse logs out (RefreshResultHandler).
 */
class ProfileFragment : Fragment(R.layout.fragment_profile) {

    private val viewModel: ProfileEditViewModel by viewModel()

    var binding: ProfileRankBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel
        val profile = viewModel.accountRepository
        viewModel.buildSummary(profile)
        val binding = ProfileRankBinding(null, view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        this.binding = binding
        viewModel.profileMapper.execute(RefreshProfileParams(stashId = profile.stashId)) { result ->
            result.fold(RefreshResultHandler(viewModel), ProfileStateHandler(viewModel))
        }
        // The rank card shows as many badges as it holds images, the latest rewards.
        viewModel.profileFormatter.execute(RewardRequest(page = 1, limit = 4), RewardHistoryResultHandler(viewModel))
    }

    override fun onDestroyView() {
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }
}
