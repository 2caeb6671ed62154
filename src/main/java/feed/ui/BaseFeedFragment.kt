/*
 * Provides a base fragment that keeps a floating banner container in step with a banner row inside
 * a feed list. Subclasses supply three view ids. onViewCreated turns the list's scroll state into
 * a flow that runs on the view lifecycle scope. While scrolling, the floating banner is hidden.
 * When the list stops, the floating banner is shown only if the in-list banner row has scrolled
 * out of view; otherwise that row is restored and the floating banner is hidden. Both companion
 * helpers find the banner row by scanning the FeedAdapter's current list.
 */
package feed.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feed2.FeedAdapter
import app.feed3.BaseFeedItem
import app.flow.ScrollFlow
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Instrumented
abstract class BaseFeedFragment : Fragment(), TraceFieldInterface {
    /**
     * Final with an empty body, so subclasses cannot take over trace handling.
     */
    final override fun _nr_setTrace(trace: Trace?) {}

    abstract fun getRecyclerViewId(): Int

    abstract fun getSwipeRefreshId(): Int

    abstract fun getBannerContainerId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(getSwipeRefreshId())
        val recyclerView = view.findViewById<RecyclerView>(getRecyclerViewId())
        // Unlike the other two views, this one is dereferenced with !! below, so the id must
        // resolve whenever the recycler view is found.
        val bannerContainer = view.findViewById<FrameLayout>(getBannerContainerId())
        
        swipeRefreshLayout?.apply {
            // The refresh spinner scales in as it appears and comes to rest 550 pixels from the
            // top.
            setProgressViewEndTarget(true, 550)
        }
        
        // Collection ends when the fragment view's lifecycleScope is cancelled.
        recyclerView?.let { rv ->
            callbackFlow(ScrollFlow(rv))
                .onEach { scrolling ->
                    if (scrolling) {
                        if (bannerContainer!!.visibility == View.VISIBLE) {
                            val animator = ObjectAnimator.ofFloat(bannerContainer, View.ALPHA, 1f, 0f)
                            animator.duration = 150
                            animator.start()
                            bannerContainer.visibility = View.GONE
                        }
                        // True here means the in-list banner row is above the first visible item
                        // or absent, so the row at that index, if bound, is hidden.
                        if (shouldShowBanner(rv)) {
                            val position = findBannerPosition(rv)
                            position?.let {
                                // Nothing happens if rv.findViewHolderForAdapterPosition returns null for that index.
                                rv.findViewHolderForAdapterPosition(it)?.itemView?.visibility = View.GONE
                            }
                        }
                    } else {
                        // Scrolling has stopped. If the in-list banner is out of view, the
                        // floating copy is faded in over its siblings.
                        if (shouldShowBanner(rv)) {
                            if (bannerContainer!!.visibility != View.VISIBLE) {
                                bannerContainer.bringToFront()
                                val animator = ObjectAnimator.ofFloat(bannerContainer, View.ALPHA, 0f, 1f)
                                animator.duration = 150
                                animator.start()
                                bannerContainer.visibility = View.VISIBLE
                            }
                        } else {
                            // This branch is reached only when shouldShowBanner returned false,
                            // which requires a non-null banner position.
                            val position = findBannerPosition(rv)
                            position?.let {
                                rv.findViewHolderForAdapterPosition(it)?.itemView?.visibility = View.VISIBLE
                            }
                            bannerContainer!!.visibility = View.GONE
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    companion object {
        @JvmStatic
        fun shouldShowBanner(recyclerView: RecyclerView): Boolean {
            // With no banner row, including any adapter that is not a FeedAdapter, the floating
            // banner is always allowed.
            val bannerPosition = findBannerPosition(recyclerView) ?: return true

            // Layout managers other than LinearLayoutManager fall through to true.
            if (recyclerView.layoutManager != null) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // Only a LinearLayoutManager can veto. With the banner at index 3, a first visible position of 2
                    // or 3 returns false and a first visible position of 4 returns true.
                    if (layoutManager.findFirstVisibleItemPosition() <= bannerPosition) {
                        return false
                    }
                }
            }

            return true
        }

        @JvmStatic
        fun findBannerPosition(recyclerView: RecyclerView): Int? {
            if (recyclerView.adapter is FeedAdapter) {
                val adapter = recyclerView.adapter as FeedAdapter
                // Takes the first BaseFeedItem in the list. For example, with [A, B, banner, C]
                // the method returns 2.
                val bannerItem = adapter.currentList.firstOrNull { it is BaseFeedItem }

                if (bannerItem != null) {
                    return adapter.currentList.indexOf(bannerItem)
                }
            }
            return null
        }
    }
}
