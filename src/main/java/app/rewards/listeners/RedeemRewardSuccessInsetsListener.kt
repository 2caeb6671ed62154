/*
 * Moves the success screen's header below the status bar or cutout by setting its top margin to
 * the top inset. It pads the scroll container's bottom by the bottom inset plus a content margin,
 * so the last content clears the bottom bar.
 */
package app.rewards.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.rewards.RedeemRewardSuccessFragment

class RedeemRewardSuccessInsetsListener
    (private val redeemRewardSuccessFragment: RedeemRewardSuccessFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(header: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val windowSystemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                or WindowInsetsCompat.Type.displayCutout())


        val headerParams = (redeemRewardSuccessFragment.binding.headerLayout
            .layoutParams as ViewGroup.MarginLayoutParams)
        headerParams.topMargin = windowSystemInsets.top
        redeemRewardSuccessFragment.binding.headerLayout.layoutParams = headerParams
        redeemRewardSuccessFragment.binding.scrollContainer.apply {
            // A zero bottom inset leaves just the margin dimension as padding.
            updatePadding(bottom = windowSystemInsets.bottom + redeemRewardSuccessFragment
                .binding.root.resources.getDimensionPixelSize(R.dimen.edit_profile_content_margin))
        }


        // Returned unchanged, so the insets keep propagating to children.
        return insets
    }
}
