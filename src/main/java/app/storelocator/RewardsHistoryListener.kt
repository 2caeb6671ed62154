package app.storelocator

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdatec.hatch.profile.presentation.RewardsHistoryFragment
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * vm is cast per callback: onRefresh needs a FeedViewModel and onApplyWindowInsets needs a
 * RewardsHistoryFragment;
 * any other type throws ClassCastException.
 */
class RewardsHistoryListener(val vm: Any) : SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener {
    override fun onRefresh() {
        (vm as FeedViewModel).refresh()
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val rewardsHistoryFragment = vm as RewardsHistoryFragment
        // 135: system bars plus display cutout
        val f = insets.getInsets(135)
        rewardsHistoryFragment.binding.rootView.apply {
            // Only top and bottom padding come from the insets; left and right keep their values.
            setPadding(paddingLeft, f.top, paddingRight, f.bottom)
        }
        // Returns the same insets it received.
        return insets
    }
}
