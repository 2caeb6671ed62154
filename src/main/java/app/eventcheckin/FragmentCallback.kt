package app.eventcheckin

import androidx.fragment.app.Fragment
import app.location.permission.FeatureFlag2
import com.galdatec.hatch.eventcheckin.ui.view.EventCheckinDetailsFragment
import com.galdatec.hatch.feed.presentation.view.LocationResultCallback
import com.galdatec.hatch.feed.presentation.view.StoreCheckinDetailFragment

/**
 * Fragment action selected by [kind]: 0 launches the event check-in
 * permission request, any other value creates the store check-in callback.
 */
class FragmentCallback(private val fragment: Fragment, private val kind: Int) : Function0<Any> {
    /**
     * The fragment must match kind: 0 needs EventCheckinDetailsFragment, others
     * StoreCheckinDetailFragment, or the cast throws.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (fragment as EventCheckinDetailsFragment)
                    .requestPermissionLauncher
                    .launch(FeatureFlag2.EVENT_CHECKIN)
                // Function0<Any> needs a value, so Unit is returned.
                Unit
            }
            else -> {
                LocationResultCallback(fragment as StoreCheckinDetailFragment)
            }
        }
    }
}
