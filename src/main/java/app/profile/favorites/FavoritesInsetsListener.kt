/*
 * Applies window insets to a FavoritesFragment by setting its root view's top padding to the top
 * of the requested insets and keeping the other three paddings.
 */
package app.profile.favorites

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View
import com.galdatec.hatch.profile.presentation.favorite.FavoritesFragment

class FavoritesInsetsListener(private val fragment: FavoritesFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(129)
        // Use the top inset as the root view's top padding
        val constraintLayout = fragment.binding.root
        constraintLayout.setPadding(constraintLayout.paddingLeft, systemBars.top, constraintLayout.paddingRight, constraintLayout.paddingBottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
