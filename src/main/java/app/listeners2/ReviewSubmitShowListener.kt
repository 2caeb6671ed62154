/*
 * On click, shows the included section and records a submit-click event through the view model's
 * tracker.
 */
package app.listeners2

import android.view.View
import app.host.AnalyticsTracker
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewSubmitShowListener(private val fragment: ReviewDataFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment.binding) {
            includedSection.root.visibility = View.VISIBLE
            // The event is tracked on every click, even if the section was already visible.
            fragment.viewModel.tracker.track(AnalyticsTracker.ChatEvent.SUBMIT_CLICK)
        }
    }
}
