/*
 * Adds the navigation-bar inset to a fixed dimension and uses the sum as the view's bottom
 * padding, keeping the other three sides as they are.
 */
package app.flow

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.galdatec.hatch.myzumiezstore.ui.view.FavoriteStoreUpdatedFragment

class StoreUpdatedInsetsListener(val fragment: FavoriteStoreUpdatedFragment) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val bottom = navigationInsets.bottom
        // For example, a 48 px navigation bar and a 16 px dimension give 64 px. The fragment's
        // binding must exist when the insets arrive.
        val bottomPadding = bottom + fragment.binding.root.resources.getDimensionPixelSize(2131166137)

        v.setPadding(v.paddingLeft,
            v.paddingTop, v.paddingRight, bottomPadding)
        return insets
    }
}
