/*
 * On each scroll, sets the elevation of the footer and content layouts from dimension resources.
 * The footer gets the back elevation while the list can still scroll up, and the content gets it
 * while the list can still scroll down. In every other case each gets the mid elevation.
 */
package app.filter

import com.galdatec.hatch.R
import androidx.recyclerview.widget.RecyclerView

class ScrollElevationListener(
    private val owner: FilterPanelState
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // A direction of -1 asks about scrolling toward the top, and 1 asks about scrolling toward
        // the bottom.
        val canScrollUp = recyclerView.canScrollVertically(-1)
        val canScrollDown = recyclerView.canScrollVertically(1)

        val state = owner
        state.binding.footerLayout.elevation = state.context.resources.getDimension(
            if (canScrollUp) R.dimen.searchFilterElevationBack else R.dimen.searchFilterElevationMid
        )
        state.binding.contentLayout.elevation = state.context.resources.getDimension(
            if (canScrollDown) R.dimen.searchFilterElevationBack else R.dimen.searchFilterElevationMid
        )
    }
}
