/*
 * Routes a checked-state change to one of two behaviours chosen by the kind code given at
 * construction. Kind 0 treats the fragment as a ReviewDataFragment: it refreshes the submit state
 * and, on checking, clears the prefer-not-to-say ethnicity box. Any other kind treats it as a
 * ProductFavoritesFragment and switches its view model between grid and list items. The kind must
 * match the fragment's real class, or the cast throws at run time.
 */
package app.listeners2

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment
import app.profile.favorites.ProductFavoritesFragment

class CheckedChangeDispatcher(val fragment: Fragment, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = fragment as ReviewDataFragment
                fragment.updateSubmitState()
                if (checked) {
                    fragment.binding.includedSection.preferNotToSayEthnicityCheckbox.isChecked =
                        false
                }
            }
            else -> {
                val viewModel = (fragment as ProductFavoritesFragment).viewModel
                viewModel.isActive.set(checked)
                if (checked) {
                    viewModel.buildGridItems()
                } else {
                    viewModel.buildListItems()
                }
            }
        }

    }
}
