/*
 * One object serves as both a swipe-to-refresh listener and a window-insets listener, and each
 * callback casts target to the type it needs. It must only be registered for the role matching its
 * target, or the cast throws ClassCastException.
 */
package transport.cct

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdatec.hatch.more.presentation.ThisCouldBeYouFragment
import app.ui.toggle.ToggleableAction as RefreshAction

/**
 * Shared callback; what it does depends on the type of [target].
 */
class CctBackendDispatcher(@JvmField val target: Any?) : SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener {

    /**
     * Sets the action's state to true before running provider, then hands provider's result
     * straight to onChange.
     */
    override fun onRefresh() {
        val action = target as RefreshAction<Any?>
        action.state.set(true)
        val result = action.provider.invoke()
        action.onChange.invoke(result)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // status bars and display cutout
        val systemBarInsets = insets.getInsets(129)
        val fragment = target as ThisCouldBeYouFragment
        val header = fragment.binding.header.root
        val params = header.layoutParams as ViewGroup.MarginLayoutParams
        // Recomputed from the dimension plus the current top inset each time, so repeated inset
        // passes don't accumulate; a 48 px dimension with a 63 px inset gives 111.
        params.topMargin = fragment.binding.root.resources.getDimensionPixelSize(2131166149) + systemBarInsets.top
        // Reassigning layoutParams makes the header request layout with the new margin.
        header.layoutParams = params
        // Returned unconsumed, so the insets pass on unchanged.
        return insets
    }
}
