/*
 * Applies system-bar and cutout insets to the redeem screen. The top inset sets the header's top
 * margin, and the bottom inset plus the content margin dimension sets the scroll container's
 * bottom padding. Both are recomputed in full on every dispatch.
 */
package app.rewards.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.rewards.RedeemRewardFragment

class RedeemRewardInsetsListener(private val redeemRewardFragment: RedeemRewardFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(header: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val windowSystemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                or WindowInsetsCompat.Type.displayCutout())


        // The cast requires the header's parent to give margin layout params; any other kind
        // throws ClassCastException.
        val headerParams = (redeemRewardFragment.binding.headerLayout.layoutParams as ViewGroup.MarginLayoutParams)
        headerParams.topMargin = windowSystemInsets.top
        redeemRewardFragment.binding.headerLayout.layoutParams = headerParams
        redeemRewardFragment.binding.scrollContainer.apply {
            updatePadding(bottom = windowSystemInsets.bottom + redeemRewardFragment.binding
                .root.resources.getDimensionPixelSize(R.dimen.edit_profile_content_margin))
        }


        return insets
    }
}
