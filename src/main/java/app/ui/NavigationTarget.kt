package app.ui

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Where a screen asks to go next; app.binding.navigateTo carries it out on a NavController.
 */
sealed class NavigationTarget {

    /** Navigates by the action id and arguments of [directions]. */
    data class CartNavigation @JvmOverloads constructor(
        val directions: NavDirections,
        val navOptions: NavOptions? = null,
        val navigatorExtras: Navigator.Extras? = null
    ) : NavigationTarget()

    /** Navigates up. */
    object EmptyMediaItem : NavigationTarget()

    /** Pops the back stack to [destinationId], that destination too when [inclusive]. */
    data class RecipeConfirmIngredient(val destinationId: Int, val inclusive: Boolean) : NavigationTarget()

    /**
     * Navigates to the deep link [navAction] when the graph knows it, with the options that
     * [navData] builds for the controller.
     */
    data class NavigateWithOptions @JvmOverloads constructor(
        val navAction: Uri,
        val navData: ((NavController) -> NavOptions)? = null
    ) : NavigationTarget() {
        /** Navigates to the screen of [navType]; [args] are not used. */
        constructor(navType: com.galdatec.hatch.uicommon.navigation.NavigationType, args: Any?) : this(navType.uri)
    }

    /** Opens [url] in a view intent. */
    data class OpenUrlNavigation(val url: Uri) : NavigationTarget()

    /** Shares [urlToShare] with [subject] through the system chooser. */
    data class ShareNavigation(val subject: String?, val urlToShare: String?) : NavigationTarget()
}
