/*
 * Finishes a pending in-app update when the view is clicked.
 */
package app.host

import android.view.View
import app.stash.InAppUpdateManager

class UpdateClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        InAppUpdateManager.appUpdateManager.completeUpdate()
    }
}
