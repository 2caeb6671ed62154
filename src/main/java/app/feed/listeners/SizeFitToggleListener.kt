/*
 * Expands or collapses the size and fit bullets and keeps the size chart link in step with them.
 */
package app.feed.listeners

import android.view.View
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment
import androidx.core.content.ContextCompat

class SizeFitToggleListener(private val fragment: CommerceDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.binding
        val context = fragment.requireContext()
        val sizeFitBullets = fragment.binding.sizeFitBullets
        val expanded = sizeFitBullets.visibility == View.VISIBLE
        // The icon reflects the visibility before the switch, so it must be picked first.
        val drawable = ContextCompat.getDrawable(
            context,
            if (expanded) R.drawable.ic_chevron else R.drawable.ic_chevron_down
        )
        binding.sizeFitExpandIcon.setImageDrawable(drawable)

        val view2 = fragment.binding.sizeFitBullets
        val view3 = fragment.binding.sizeFitBullets
        val vis3 = view3.visibility
        val visible = vis3 == View.VISIBLE
        // Visibility is switched from the state read just above, so every tap alternates it.
        view2.visibility = if (visible) 8 else 0

        val view4 = fragment.binding.sizeChartLink
        val view5 = fragment.binding.sizeFitBullets
        // This is read after the switch, so the link follows the bullets' new state rather than
        // the old one.
        val vis5 = view5.visibility
        view4.visibility = if (vis5 == View.VISIBLE) 0 else 8
    }
}
