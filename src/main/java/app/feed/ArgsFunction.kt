/*
 * Wraps several unrelated one-argument callbacks in a single function object and picks one by
 * arity. Arity 0 tests whether a request's itemId equals a RewardItem's rewardId. Arity 1 fills or
 * hides the size-and-fit section of the detail fragment from a text. Any other arity ignores its
 * argument and returns self cast to NavOptions. self must already hold the type that the chosen
 * branch casts to, or invoke throws ClassCastException.
 */
package app.feed

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import app.feed.listeners.SizeFitToggleListener
import app.result.RewardItem
import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment

/**
 * arity is fixed when the object is built, so one instance always runs the same branch.
 */
class ArgsFunction<P, R>(private val self: Any?, private val arity: Int)
    : (P) -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: P): R =
        when(arity) {
            0 -> ((self as GetRewardItemUseCase.ItemRequest).itemId == (p as RewardItem).rewardId) as R
            1 -> {
                // Only show the "Expand" button if there IS something to expand.
                when {
                    (p as SpannableStringBuilder?)?.isNotEmpty() == true -> {
                        // Non-empty text shows the container, keeps the bullets and the size chart
                        // link hidden, and shows the expand chevron. The click listener receives
                        // the fragment itself.
                        val sizeFitViews = self as CommerceDetailFragment
                        with(sizeFitViews) {
                            binding.descriptionsStartingDivider.visibility = View.VISIBLE
                            binding.sizeFitBulletsContainer.visibility = View.VISIBLE
                            binding.sizeFitBullets.visibility = View.GONE
                            binding.sizeChartLink.visibility = View.GONE
                            binding.sizeFitBullets.text = p as SpannableStringBuilder
                            binding.sizeFitToggle.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    com.galdatec.hatch.R.drawable.expand_chevrons
                                )
                            )
                            binding.sizeFitToggle.setOnClickListener(
                                SizeFitToggleListener(this)
                            )
                        }
                    }
                    else -> {
                        // Null or empty text hides the whole section. The divider stays visible
                        // only if descriptionText holds text: with no size text and a description
                        // of "Cotton", the divider still shows.
                        val sizeFitViews = self as CommerceDetailFragment
                        // do not show section at all if value is not set
                        sizeFitViews.binding.sizeFitBulletsContainer.visibility = View.GONE
                        val sizeFitContent: CharSequence? = sizeFitViews.viewModel.descriptionText.value
                        sizeFitViews.binding.descriptionsStartingDivider.visibility =
                            if (sizeFitContent == null || sizeFitContent.isEmpty())
                                View.GONE
                            else
                                View.VISIBLE
                    }
                }
                // This branch produces no value, so callers must use Unit for R.
                Unit as R
            }
            else -> self as NavOptions as R
        }
}
