/*
 * Click handler that finds the clicked view's navigation controller and navigates with
 * NavigateOnlineAction(0).
 */
package app.receipt.form

import android.view.View
import receipt.ui.NavigateOnlineAction
import androidx.navigation.Navigation

internal class OnlineClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        Navigation.findNavController(view).navigate(NavigateOnlineAction(0))
    }

}
