package app.binding

import android.view.View
import android.widget.Toast
import app.commerce.ResourceIdHolder
import app.ui.OneShotEvent
import com.galdatec.hatch.R

/** The toast of the points that an activity's detail screen credited ("+100 points"), shown once. */
object ToastBindings {
    @JvmStatic
    fun showToast(view: View, event: OneShotEvent<ResourceIdHolder>?) {
        val points = event?.getContentIfNotHandled()?.resId ?: return
        Toast.makeText(view.context, view.context.getString(R.string.pointLabel, points), Toast.LENGTH_LONG).show()
    }
}
