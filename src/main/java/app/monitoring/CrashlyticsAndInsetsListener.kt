/*
 * Inset listener for a commerce feed fragment. It pads the view's top by the system-bar inset and
 * moves the floating banner down by the same amount, on top of the banner's original margin.
 */
package app.monitoring

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View
import android.view.ViewGroup
import com.galdatec.hatch.feed.presentation.view.CommerceFeedBaseFragment

class CrashlyticsAndInsetsListener(private val owner: Any) : OnApplyWindowInsetsListener {
    private var baseTopMargin: Int? = null
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(0x81)
        view.setPadding(view.paddingLeft, bars.top, view.paddingRight, view.paddingBottom)
        // owner must be a CommerceFeedBaseFragment, or this cast throws.
        val frag = owner as CommerceFeedBaseFragment
        val bannerContainer = frag.binding.floatingBannerContainer
        val layoutParams = (bannerContainer.layoutParams as ViewGroup.MarginLayoutParams)
        // The banner's original top margin is kept and the top inset added to it, e.g. 12 + 24 =
        // 36.
        val topMargin = baseTopMargin ?: ((frag.binding.floatingBannerContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        // Caching the first margin stops repeated inset passes from stacking. For example, a
        // second call still gives 36 rather than 60.
        baseTopMargin = topMargin
        layoutParams.topMargin = bars.top + topMargin
        bannerContainer.layoutParams = layoutParams
        return insets
    }
}
