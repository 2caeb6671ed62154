/*
 * Lazily supplies one of two values, chosen by index, and casts the held fragment to the type that
 * index expects.
 */
package app.flow

import androidx.fragment.app.Fragment
import com.galdatec.hatch.feed.presentation.view.rewards.EditRewardRedeemShippingFragment
import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreFragment
import com.galdatec.hatch.uicommon.navigation.MainScreenLink
import app.host.PlaceLookup

class ArgumentSupplier(val fragment: Fragment, val index: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        // Index 0 reads the serializable "screenLink" argument, giving null when there are no
        // arguments or no such key. Any other index builds a PlaceLookup, which needs the fragment
        // attached. A fragment of the wrong type throws ClassCastException.
        return when (index) {
            0 -> ((fragment as ChooseMyStoreFragment).arguments?.getSerializable("screenLink") as MainScreenLink.Browse?)
            else -> {
                PlaceLookup((fragment as EditRewardRedeemShippingFragment).requireContext())
            }
        }
    }
}
