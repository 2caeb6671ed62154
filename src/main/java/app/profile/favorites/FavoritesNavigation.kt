package app.profile.favorites

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.galdatec.hatch.R
import com.galdatec.hatch.uicommon.navigation.MainScreenLink

/** Whether this fragment's navigation stands at [destinationId]. */
fun Fragment.isNavigationGraphDestination(destinationId: Int): Boolean =
    findNavController().currentDestination?.id == destinationId

/** The favourites screen on its rewards page (FavoriteScreenLinkProvider reads "screenLink"). */
fun ProductFavoritesFragment.actionNavigateToFavoriteRewards(): NavDirections = object : NavDirections {
    override val actionId = R.id.favoritesScreen
    override val arguments = bundleOf("screenLink" to MainScreenLink.Home.Favorites.Rewards)
}

/** Navigates by [directions], popping the back stack to [popUpTo] first ([inclusive]: that one too). */
fun NavController.navigateTo(directions: NavDirections, popUpTo: Int, inclusive: Boolean) =
    navigate(directions, NavOptions.Builder().setPopUpTo(popUpTo, inclusive).build())
