/*
 * Builds the commerce feed screen on top of BaseFeedFragment. It inflates a data-bound layout and
 * binds it to a FeedViewModel kept in the activity's ViewModelStore, created with this fragment's
 * data provider as its Koin parameters. It also swaps a shortcut view into the banner container.
 * Once the view exists, it attaches an insets listener and a refresh click listener. binding is
 * assigned in onCreateView and must be set before onViewCreated reads it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.galdatec.hatch.feed.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.analytics.Analytics
import app.commerce.FeedViewModel
import app.databinding2.FeedBindingBase
import app.feed.listeners.CommerceFeedDataProvider
import app.feed.listeners.CommerceFeedRefreshClickListener
import app.monitoring.CrashlyticsAndInsetsListener
import app.observable.BindingUtil
import com.galdatec.hatch.R
import feed.ui.BaseFeedFragment
import androidx.core.view.ViewCompat
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

open class CommerceFeedBaseFragment : BaseFeedFragment() {
    /**
     * Resolved lazily, so dataProvider, declared further down, is already initialized when this
     * lambda first runs. NONE skips locking, so the property must only be read from one thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            FeedViewModel::class, this.requireActivity().viewModelStore, extras = defaultViewModelCreationExtras, scope = getKoinScope(), parameters = dataProvider
        )
    }

    lateinit var binding: FeedBindingBase
    override fun getSwipeRefreshId(): Int = R.id.toolbar
    override fun getRecyclerViewId(): Int = R.id.content
    override fun getBannerContainerId(): Int = R.id.output_text
    private val dataProvider: CommerceFeedDataProvider =
        CommerceFeedDataProvider()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = BindingUtil.inflate<FeedBindingBase>(inflater, R.layout.fragment_commerce_feed_base, container, false, null)
        binding.setFeedViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        val root = binding.root
        // Replaces whatever the banner container holds with a fresh shortcut view, and skips the
        // step when the layout has no such container. The view is inflated against
        // promotion_container only for its layout params and is not attached there.
        val container: FrameLayout? = root.findViewById<FrameLayout>(R.id.output_text)
        if (container != null) {
            LayoutInflater.from(requireContext())
                .inflate(R.layout.commerce_shortcut_view, root.findViewById<ViewGroup>(R.id.promotion_container), false)
                .also {
                    container.removeAllViews()
                    container.addView(it)
                }
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("feed_commerce")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installs the window insets listener on the coordinator
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator, CrashlyticsAndInsetsListener(this))
        binding.fragmentContainer.setOnClickListener(CommerceFeedRefreshClickListener(this))
    }
}
