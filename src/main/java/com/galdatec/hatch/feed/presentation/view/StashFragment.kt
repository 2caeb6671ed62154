package com.galdatec.hatch.feed.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.commerce.StashViewModel
import app.databinding2.CoordinatorPagerBinding
import app.feed.listeners.StashFragmentClickListener
import app.feed2.FeedPagerAdapter
import com.galdatec.hatch.R
import com.galdatec.hatch.uicommon.navigation.MainScreenLink
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The stash page (the home's homeDetailsScreen): the header with the points, over a pager of the
 * reward feed (page 0) and the earn feed (page 1) under their tabs. The StashFeed link that the
 * home hands on as "SCREEN_SUB_PATH" picks the page shown first; the header's button opens the
 * rewards history (StashFragmentClickListener).
 */
class StashFragment : Fragment() {

    @JvmField
    val viewModelLazy: Lazy<StashViewModel> = viewModel()

    lateinit var binding: CoordinatorPagerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stash, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModelLazy.value)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = FeedPagerAdapter(this)
        TabLayoutMediator(view.requireViewById<TabLayout>(R.id.tab_layout), binding.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.stash_tab_rewards else R.string.stash_tab_earn)
        }.attach()
        if (savedInstanceState == null) {
            val link = arguments?.getSerializable("SCREEN_SUB_PATH")
            viewModelLazy.value.pagerPosition.setValue(if (link is MainScreenLink.Home.StashFeed.Earn) 1 else 0)
        }
        binding.pagerHeader.button.setOnClickListener(StashFragmentClickListener(this))
        binding.executePendingBindings()
    }
}
