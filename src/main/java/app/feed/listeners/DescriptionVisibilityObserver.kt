/*
 * Reacts to each new description text. Null and empty are treated alike.
 */
package app.feed.listeners

import android.text.SpannableStringBuilder
import android.view.View
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment
import androidx.core.content.ContextCompat

class DescriptionVisibilityObserver(private val fragment: CommerceDetailFragment) : (SpannableStringBuilder?) -> Unit {
    override fun invoke(sequence: SpannableStringBuilder?) {
        val host = fragment
        // A non-empty text shows the divider and the container but leaves the bullets collapsed.
        // The text is set now so that expanding shows it. The chevron and the toggle listener are
        // reset on every emission.
        if (!sequence.isNullOrEmpty()) {
            host.binding.descriptionsStartingDivider.visibility = View.VISIBLE
            host.binding.featureBulletsContainer.visibility = View.VISIBLE
            host.binding.featureBullets.visibility = View.GONE
            host.binding.featureBullets.text = sequence
            val drawable = ContextCompat.getDrawable(host.requireContext(), R.drawable.ic_chevron)
            host.binding.featureBulletsExpandIcon.setImageDrawable(drawable)
            host.binding.featureBulletsExpandIcon.setOnClickListener(
                FeatureBulletsToggleListener(host)
            )
        } else {
            host.binding.featureBulletsContainer.visibility = View.GONE
            // The divider is shared with the features text, so it stays visible while that text is
            // non-empty.
            host.binding.descriptionsStartingDivider.visibility =
                if (host.viewModel.featuresText.value
                        .isNullOrEmpty()
                ) View.GONE else View.VISIBLE
        }
    }
}
