package app.flow

import android.view.View

class ViewPaddingInsetsListener : H1.C_2 {

    override fun b(v: View, windowInsets: H1.y0_2): H1.y0_2 {
        val insets = windowInsets.a.f(129)
        // Top padding is replaced, not added, so repeated inset passes don't accumulate.
        v.setPadding(v.paddingLeft, insets.b, v.paddingRight, v.paddingBottom)
        return windowInsets
    }
}
