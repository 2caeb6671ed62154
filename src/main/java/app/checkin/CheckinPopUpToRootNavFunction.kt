package app.checkin

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ui.popUpToRootNavOptions

class CheckinPopUpToRootNavFunction : (NavController) -> NavOptions {

    companion object {
        val instance: CheckinPopUpToRootNavFunction = CheckinPopUpToRootNavFunction()
    }

    override fun invoke(navController: NavController): NavOptions {
        return popUpToRootNavOptions(navController)
    }
}
