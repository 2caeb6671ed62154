package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The nav controller that this fragment lives under, or null when no NavHostFragment holds it
 * (the home feed reads its host's back stack entry through this).
 */
fun Fragment.navControllerOrNull(): NavController? =
    try {
        NavHostFragment.findNavController(this)
    } catch (e: IllegalStateException) {
        null
    }
