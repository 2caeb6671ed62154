package app.profile.favorites

import H1.C_2
import H1.y0_2
import android.view.View
import com.galdatec.hatch.profile.presentation.favorite.FavoritesFragment

class FavoritesInsetsListener(private val fragment: FavoritesFragment) : C_2 {
    override fun b(v: View, insets: y0_2): y0_2 {
        val systemBars = insets.a.f(129)
        // Use the top inset as the root view's top padding
        val constraintLayout = fragment.binding.rootView
        // Only the top padding changes; the other sides keep their values. The insets are returned
        // unchanged, so other views still receive them.
        constraintLayout.setPadding(constraintLayout.paddingLeft, systemBars.b, constraintLayout.paddingRight, constraintLayout.paddingBottom)
        return insets
    }
}
