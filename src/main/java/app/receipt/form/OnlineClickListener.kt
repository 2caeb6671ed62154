package app.receipt.form

import android.view.View
import receipt.ui.NavigateOnlineAction
import t2.b0_2

/**
 * Holds no state; everything it needs comes from the clicked view, so the view model creates one
 * instance.
 */
internal class OnlineClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        b0_2.a(view).o(NavigateOnlineAction(0))
    }

}
