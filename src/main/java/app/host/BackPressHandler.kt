package app.host

import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.galdatec.hatch.HatchActivity
import com.galdatec.hatch.R

class BackPressHandler(
    val activity: HatchActivity
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        val x = activity.binding.navHostFragment.findNavController()
        // On home (the main screen), back always closes the activity.
        if (x.currentDestination?.id != R.id.mainFragment) {
            val y = activity.binding.navHostFragment.findNavController()
            // Any destination other than chat inbox, tyc or store ignores the press, since the
            // callback is left enabled.
            if (y.currentDestination?.id != R.id.chatInboxFragment &&
                activity.binding.navHostFragment.findNavController().currentDestination?.id != R.id.tycFragment &&
                activity.binding.navHostFragment.findNavController().currentDestination?.id != R.id.storeFragment
            ) {
                return
            }
            // On those three, the activity closes only when the user has no member store.
            if (activity.userProfileLazy.value.memberStoreId != null) {
                return
            } else {
                activity.finish()
                return
            }
        }
        activity.finish()
    }
}
