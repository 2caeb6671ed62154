/*
 * Expands or collapses the feature bullets when the chevron is tapped.
 */
package app.feed.listeners

import android.view.View
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment
import androidx.core.content.ContextCompat

class FeatureBulletsToggleListener(private val fragment: CommerceDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.binding
        val context = fragment.requireContext()
        val featureBullets = fragment.binding.featureBullets
        val expanded = featureBullets.visibility == View.VISIBLE
        // The icon is chosen from the visibility before the toggle below. Swapping the order would
        // invert the icons.
        val drawable = ContextCompat.getDrawable(
            context,
            if (expanded) R.drawable.ic_chevron else R.drawable.ic_chevron_down
        )
        binding.featureBulletsExpandIcon.setImageDrawable(drawable)

        val view2 = fragment.binding.featureBullets
        val view3 = fragment.binding.featureBullets
        val visible = view3.visibility == View.VISIBLE
        // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
        view2.visibility = if (visible) View.GONE else View.VISIBLE
    }
}
