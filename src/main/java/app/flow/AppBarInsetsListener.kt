/*
 * Applies window insets as padding on the store details screen. The top inset goes onto the app
 * bar root, and the bottom inset plus a fixed dimension resource goes onto the store details
 * footer. The insets are returned unchanged, not consumed.
 */
package app.flow

import android.view.View
import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreDetailsFragment

class AppBarInsetsListener(val fragment: ChooseMyStoreDetailsFragment) : androidx.core.view.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, windowInsets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {

        val insets = windowInsets.getInsets(135)


        val layoutBinding = fragment.binding.appBarRoot
        // Top padding is replaced rather than added to, so repeated inset passes give the same
        // result.
        layoutBinding.setPadding(layoutBinding.paddingLeft, insets.top, layoutBinding.paddingRight, layoutBinding.paddingBottom)

        val storeDetailsLayoutBinding = fragment.binding.storeDetailsLayout
        val footerView = storeDetailsLayoutBinding.root
        val extraBottomPadding = fragment.binding.root.resources.getDimensionPixelSize(2131166137)
        // Example: a 48 px bottom inset plus a 16 px extra dimension gives 64 px of bottom padding
        // on the footer.
        val bottomPadding = insets.bottom + extraBottomPadding
        footerView.setPadding(footerView.paddingLeft, footerView.paddingTop, footerView.paddingRight, bottomPadding)

        return windowInsets
    }
}
