/*
 * Keeps the edit-shipping screen clear of system bars and display cutouts. The combined top inset
 * becomes the header's top margin. The bottom inset plus a content margin becomes the scroll
 * container's bottom padding.
 */
package app.rewards.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.rewards.EditRewardRedeemShippingFragment

class EditRewardInsetsListener(private val editRewardRedeemShippingFragment: EditRewardRedeemShippingFragment):
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(header: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val windowSystemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                or WindowInsetsCompat.Type.displayCutout())


        val headerParams = (editRewardRedeemShippingFragment.binding.headerLayout
            .layoutParams as ViewGroup.MarginLayoutParams)
        headerParams.topMargin = windowSystemInsets.top
        // Reassigning the params makes the header pick up the changed margin.
        editRewardRedeemShippingFragment.binding.headerLayout.layoutParams = headerParams
        editRewardRedeemShippingFragment.binding.scrollContainer.apply {
            // Padding is set, not added, so repeated inset passes don't build up: a 48 px bottom
            // bar with a 16 px margin gives 64 px.
            updatePadding(bottom = windowSystemInsets.bottom + editRewardRedeemShippingFragment
                .binding.root.resources.getDimensionPixelSize(R.dimen.edit_profile_content_margin))
        }


        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
