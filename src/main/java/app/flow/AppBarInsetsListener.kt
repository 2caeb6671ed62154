package app.flow

import android.view.View
import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreDetailsFragment

class AppBarInsetsListener(val fragment: ChooseMyStoreDetailsFragment) : H1.C_2 {

    override fun b(v: View, windowInsets: H1.y0_2): H1.y0_2 {

        val insets = windowInsets.a.f(135)


        val layoutBinding = fragment.binding.appBarRoot
        // Only the top inset is applied to the app bar; its other paddings are kept as they are.
        layoutBinding.setPadding(layoutBinding.paddingLeft, insets.b, layoutBinding.paddingRight, layoutBinding.paddingBottom)

        val storeDetailsLayoutBinding = fragment.binding.storeDetailsLayout
        val footerView = storeDetailsLayoutBinding.root
        val extraBottomPadding = fragment.binding.root.resources.getDimensionPixelSize(2131166137)
        // For example, a 48 px bottom inset plus a 16 px dimension gives 64 px. It replaces the
        // padding, so repeated inset passes don't accumulate.
        val bottomPadding = insets.d_4 + extraBottomPadding
        footerView.setPadding(footerView.paddingLeft, footerView.paddingTop, footerView.paddingRight, bottomPadding)

        return windowInsets
    }
}
