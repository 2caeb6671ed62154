/*
 * Fits the review screen to the window. The top of the combined system-bar and display-cutout
 * insets becomes the header's top margin. The bottom inset plus the content margin becomes the
 * scroll container's bottom padding.
 */
package app.rewards.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.rewards.ReviewRedeemRewardFragment

class ReviewRedeemRewardInsetsListener(
    private val reviewRedeemRewardFragment: ReviewRedeemRewardFragment) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(header: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val windowSystemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                or WindowInsetsCompat.Type.displayCutout())


        val headerParams = (reviewRedeemRewardFragment.binding.headerLayout
            .layoutParams as ViewGroup.MarginLayoutParams)
        headerParams.topMargin = windowSystemInsets.top
        // Setting layoutParams again requests a new layout with the margin.
        reviewRedeemRewardFragment.binding.headerLayout.layoutParams = headerParams
        reviewRedeemRewardFragment.binding.scrollContainer.apply {
            // updatePadding changes only the bottom edge and keeps the container's other padding.
            updatePadding(bottom = windowSystemInsets.bottom + reviewRedeemRewardFragment
                .binding.root.resources.getDimensionPixelSize(R.dimen.edit_profile_content_margin))
        }


        return insets
    }
}
