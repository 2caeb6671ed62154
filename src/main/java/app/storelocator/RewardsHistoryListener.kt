package app.storelocator

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdatec.hatch.profile.presentation.RewardsHistoryFragment
import H1.C_2
import H1.y0_2

/**
 * vm is cast per callback: onRefresh needs a FeedViewModel and b needs a RewardsHistoryFragment;
 * any other type throws ClassCastException.
 */
class RewardsHistoryListener(val vm: Any) : SwipeRefreshLayout.OnRefreshListener, C_2 {
    override fun onRefresh() {
        (vm as FeedViewModel).refresh()
    }

    override fun b(v: View, insets: y0_2): y0_2 {
        val rewardsHistoryFragment = vm as RewardsHistoryFragment
        // 135: system bars plus display cutout
        val f = insets.a.f(135)
        rewardsHistoryFragment.binding.rootView.apply {
            // Only top and bottom padding come from the insets; left and right keep their values.
            setPadding(paddingLeft, f.b, paddingRight, f.d_4)
        }
        // Returns the same insets it received.
        return insets
    }
}
