/*
 * Home feed fragment built on BaseFeedFragment, sharing an activity-scoped HomeViewModel.
 * onCreateView inflates and binds the layout, and onViewCreated wires inset listeners and LiveData
 * observers. onStart and onResume start unread-count collection and repository fetches. binding is
 * set in onCreateView and must exist before onViewCreated reads it.
 */
package com.galdatec.hatch.feed.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.databinding2.CollapsibleListBinding
import com.galdatec.hatch.R
import feed.ui.BaseFeedFragment
import app.commerce.HomeViewModel
import app.commerce.UnreadCountCollector
import feed.navigation.ApplyBottomInsetListener
import feed.navigation.ApplyBottomInsetListener2
import homefeed.FeedRefreshHandler
import homefeed.FeedViewModelFactory
import feed.navigation.HomeFeedCallbackHandler
import feed.navigation.HomeFeedStateObserver
import feed.navigation.HomeFeedSwitchObserver
import kotlinx.coroutines.launch
import navigation.navControllerOrNull
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.rewards.listeners.RewardFeedCallback
import app.feed.spec.MyFavoriteStoreFeedItemSpec
import model2.UseCase

class HomeFeedFragment : BaseFeedFragment() {

	/**
	 * Scoped to the activity, so the view model and its isFirstLoad flag outlive this fragment's
	 * view.
	 */
	val viewModel: HomeViewModel by activityViewModel(parameters = FeedViewModelFactory())

	var isInitialized = true

	lateinit var binding: CollapsibleListBinding

	private val feedViewId: Int = R.id.swipeToRefresh
	private val headerViewId: Int = R.id.collapsingToolBar
	private val listViewId: Int = R.id.loadingContainer

	/**
	 * Each id getter hands the base class one of the three view ids above.
	 */
	override fun getBannerContainerId() = listViewId

	override fun getRecyclerViewId() = headerViewId

	override fun getSwipeRefreshId() = feedViewId

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		val inflate =
			CollapsibleListBinding.inflate(inflater, container, false)
		inflate.setItems(viewModel)
		inflate.lifecycleOwner = viewLifecycleOwner
		with(inflate.searchBar) {
			store = null
			setColors(MyFavoriteStoreFeedItemSpec())
		}
		binding = inflate
		return inflate.root
	}

	override fun onResume() {
		super.onResume()
		Analytics.trackScreen("feed_home")
		// Runs on every resume, so the repository is queried each time the screen returns to the
		// foreground.
		viewModel.storeRepository.execute(UseCase.None, RewardFeedCallback(viewModel, 1))
		// Refreshes only when the arguments hold shouldRefreshContentTag as true; missing
		// arguments or a missing key skip the refresh.
		arguments?.let {
			if (it.getBoolean("shouldRefreshContentTag")) viewModel.fetchStoreDetails()
		}
	}

	override fun onStart() {
		super.onStart()
		val viewModel = viewModel
		// The first start only clears the flag; each later start launches an UnreadCountCollector
		// in viewModelScope, which this fragment's lifecycle does not cancel.
		if (viewModel.isFirstLoad) {
			viewModel.isFirstLoad = false
		} else {
			viewModel.viewModelScope.launch(block = UnreadCountCollector(viewModel))
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		ViewCompat.setOnApplyWindowInsetsListener(binding.collapsingToolbar, ApplyBottomInsetListener())
		ViewCompat.setOnApplyWindowInsetsListener(binding.loadingContainer, ApplyBottomInsetListener2())
		// The nav controller is found two fragment levels up; if either parent or the controller
		// is missing, the refresh observer is never registered.
		val parentNavController = parentFragment?.parentFragment?.navControllerOrNull()
		val savedStateHandle = parentNavController?.currentBackStackEntry?.savedStateHandle
		savedStateHandle
			?.getLiveData<Boolean>("shouldRefreshFeed")
			?.observe(viewLifecycleOwner, LiveDataFunctionObserver(FeedRefreshHandler(this, savedStateHandle)))
		// These observers use viewLifecycleOwner, so they are removed when the view is destroyed
		// and added again when it is recreated.
		viewModel.homeState.observe(viewLifecycleOwner, LiveDataFunctionObserver(HomeFeedStateObserver(this)))
		viewModel.storeState.observe(viewLifecycleOwner, LiveDataFunctionObserver(HomeFeedSwitchObserver(this, 0)))
		viewModel.isLoggedIn.observe(viewLifecycleOwner, LiveDataFunctionObserver(HomeFeedCallbackHandler(this, 0)))
	}

}
