package app.checkin

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ui.popUpToRootNavOptions

class PopUpToRootNavFunction : (NavController) -> NavOptions {

    companion object {
        val instance: PopUpToRootNavFunction = PopUpToRootNavFunction()
    }

    override fun invoke(navController: NavController): NavOptions {
        return popUpToRootNavOptions(navController)
    }
}
