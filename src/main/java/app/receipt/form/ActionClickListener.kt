/*
 * Click handler that finds the navigation controller owning the clicked view and navigates with
 * NavigateAction(0).
 */
package app.receipt.form

import android.view.View
import receipt.ui.NavigateAction
import androidx.navigation.Navigation

/**
 * Holds no state, so one instance can serve any number of views.
 */
internal class ActionClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        Navigation.findNavController(view).navigate(NavigateAction(0))
    }
}
