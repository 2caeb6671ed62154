/*
 * Launches the fragment's permission request launcher with the store check-in flag; it serves as a
 * dialog button action.
 */
package app.feed.listeners

import app.location.permission.FeatureFlag2
import com.galdatec.hatch.feed.presentation.view.StoreCheckinDetailFragment

internal class PermissionRequestAction(
    private val fragment: StoreCheckinDetailFragment
) : () -> Unit {

    override fun invoke() {
        fragment.requestPermissionLauncher.launch(FeatureFlag2.STORE_CHECKIN)
    }
}
