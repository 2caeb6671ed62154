/*
 * Applies window insets to the event check-in details screen. The system-bar top inset becomes the
 * top margin of the callbacks root. The bottom inset plus a dimension resource becomes the content
 * layout's bottom padding. The insets are returned unconsumed, so child views still receive them.
 */
package app.eventcheckin

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View
import android.view.ViewGroup
import com.galdatec.hatch.eventcheckin.ui.view.EventCheckinDetailsFragment

/**
 * Window-inset listener for the event checkin details screen.
 */
class CheckinInsetsListener(private val fragment: EventCheckinDetailsFragment) :
    OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = windowInsets.getInsets(0x87)

        // 1. layoutMetadata root: top margin
        val metadataRoot = fragment.binding.callbacks.root
        val metadataLp = metadataRoot.layoutParams
            as ViewGroup.MarginLayoutParams
        metadataLp.topMargin = systemBars.top
        // Reassigning layoutParams makes the view request a new layout with the changed margin.
        metadataRoot.layoutParams = metadataLp

        // 2. scrollContainer: bottom padding
        val metadataContainer = fragment.binding.contentLayout
        val extra = fragment.binding.root.resources
            .getDimensionPixelSize(2131166149)
        // For example, a 48px bottom inset plus a 16px dimension gives 64px of bottom padding.
        val paddingOffset = systemBars.bottom + extra
        // The left, top and right padding are kept, so only the bottom padding changes.
        val pl = metadataContainer.paddingLeft
        val pt = metadataContainer.paddingTop
        val pr = metadataContainer.paddingRight
        metadataContainer.setPadding(pl, pt, pr, paddingOffset)

        return windowInsets
    }
}
