/*
 * Sets up a reward feed screen on a shared feed base. It tells the base which views to use and
 * inflates the list layout bound to an ItemKey view model owned by the host activity. It also logs
 * a screen view on every resume. Once the view exists, it binds the filter widget and installs a
 * layout manager that rebinds a filter widget found in the list. It then observes feed and sheet
 * state through function-backed observers tied to the view lifecycle.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.galdatec.hatch.feed.presentation.view.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.databinding2.FeedListBinding
import app.rewards.ItemKey
import app.rewards.listeners.RewardFeedCallback
import app.rewards.listeners.RewardSheetCallback
import app.rewards.listeners.ScopeProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget
import feed.ui.BaseFeedFragment

internal open class RewardBaseFeedFragment : BaseFeedFragment() {
    /**
     * The base class asks for these ids. The recycler id goes to the list, the collapsing toolbar
     * id serves as the swipe refresh id, and emptyViewId serves as the banner container id.
     */
    override fun getRecyclerViewId(): Int = contentViewId

    override fun getSwipeRefreshId(): Int = headerViewId

    override fun getBannerContainerId(): Int = emptyViewId

    val emptyViewId: Int = 2131362060

    val headerViewId: Int = R.id.layoutCollapsingToolbar

    val contentViewId: Int = R.id.recyclerView

    // The view model is scoped to the hosting activity.
    private val viewModelLazy: Lazy<ItemKey> =
        run {
            val parameters = ScopeProvider()
            val ownerProducer = { requireActivity() }
            // Resolution waits until first use because requireActivity throws before the fragment
            // is attached. NONE means access is not synchronized.
            lazy(LazyThreadSafetyMode.NONE) {
                val viewModelStore =
                    ownerProducer().viewModelStore
                val extras =
                    defaultViewModelCreationExtras
                // Resolves ItemKey through Koin against the activity's ViewModelStore, so every
                // fragment on that activity gets the same instance. ScopeProvider is passed as the
                // parameters.
                resolveViewModel(
                    ItemKey::class,
                    viewModelStore,
                    extras = extras,
                    scope = this@RewardBaseFeedFragment.getKoinScope(),
                    parameters = parameters
                )
            }
        }

    @Suppress("VisibleForTests")
    val viewModel by viewModelLazy

    /**
     * Assigned in onCreateView. Any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FeedListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FeedListBinding.inflate(
                inflater,
                container,
                false
            )
        this.binding.setViewModel(
            viewModel
        )
        // Bound LiveData then follows the view's lifecycle, not the fragment's, and stops updating
        // when the view is destroyed.
        this.binding.lifecycleOwner = viewLifecycleOwner
        return this.binding.root
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("feed_reward")
    }

    @Suppress("VisibleForTests")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        binding.filterWidget
            .setViewModel(viewModel)

        val feedLayoutManager =
            object :
                LinearLayoutManager(
                    requireContext()
                ) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    // Runs after every layout pass. The guard only ensures one child exists, while
                    // index 1 is read. getChildAt then returns null with a single child, and the
                    // is check skips the bind.
                    if (binding.recyclerView
                            .childCount > 0
                    ) {
                        val view =
                            binding.recyclerView
                                .getChildAt(
                                    1
                                )
                        if (view is FilterAndSortWidget) {
                            view.setViewModel(
                                viewModel
                            )
                        }
                    }
                }
            }

        binding.recyclerView
            .layoutManager =
            feedLayoutManager

        // Both observers are tied to viewLifecycleOwner, so they are removed with the view and
        // added again when it is recreated. RewardFeedCallback receives this fragment and 0.
        viewModel.feedState.observe(
            viewLifecycleOwner,
            LiveDataObserverAdapter(
                RewardFeedCallback(
                    this,
                    0
                )
            )
        )

        viewModel.sheetState.observe(
            viewLifecycleOwner,
            LiveDataObserverAdapter(
                RewardSheetCallback(
                    this
                )
            )
        )
    }
}
