/*
 * Builds the earn feed screen. It has a data-bound layout tied to a SectionKey view model taken
 * from the activity's ViewModelStore, and a filter-and-sort widget bound to that model. Observers
 * pass feed items and events on to their handlers. binding is set in onCreateView and read in
 * onViewCreated, so that call order must hold.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.galdatec.hatch.feed.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.commerce.SectionKey
import app.databinding2.FeedContentBinding
import app.feed.listeners.EarnEventHandler
import app.feed.listeners.EarnFeedDataProvider
import app.feed.listeners.EarnFeedObserver
import app.observable.BindingUtil
import com.galdatec.hatch.R
import feed.ui.BaseFeedFragment
import kotlin.LazyThreadSafetyMode
import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

open class EarnBaseFeedFragment : BaseFeedFragment() {
    lateinit var binding: FeedContentBinding
    /**
     * Created on first access, when dataProvider is already initialized even though it is declared
     * later. NONE means no locking, so the property is read from a single thread only.
     */
    val viewModel: SectionKey by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            SectionKey::class,
            this.requireActivity().viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = dataProvider
        )
    }

    override fun getSwipeRefreshId(): Int = R.id.toolbar
    override fun getRecyclerViewId(): Int = R.id.content
    override fun getBannerContainerId(): Int = R.id.output_text
    private val dataProvider: EarnFeedDataProvider =
        EarnFeedDataProvider()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BindingUtil.inflate<FeedContentBinding>(inflater, R.layout.fragment_earn_feed, container, false, null)
        binding.setModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("feed_earn")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.filterWidget.setViewModel(viewModel)
        binding.recyclerView.layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false) {
            // Rebinds the filter widget shown in the list after each layout pass
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                // getChildAt(1) returns null when the list holds only one child, and then let does
                // nothing. The view at index 1 is rebound only when it is a FilterAndSortWidget.
                if (binding.recyclerView.childCount > 0) binding.recyclerView.getChildAt(1)?.let { child ->
                    if (child is FilterAndSortWidget) {
                        child.setViewModel(viewModel)
                    }
                }
            }
        }
        // Both observers use viewLifecycleOwner, so they stop receiving values once the view is
        // destroyed. They are added again each time the view is recreated.
        viewModel.items.observe(viewLifecycleOwner, EarnObserverAdapter(EarnFeedObserver(this)))
        viewModel.events.observe(viewLifecycleOwner, EarnObserverAdapter(EarnEventHandler(this, 0)))
    }
}
