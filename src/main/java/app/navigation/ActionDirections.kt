package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/** Navigates by the action (or destination) [actionId], with no arguments. */
data class ActionDirections(override val actionId: Int) : NavDirections {
    override val arguments: Bundle
        get() = Bundle()
}
