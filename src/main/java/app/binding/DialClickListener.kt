/*
 * Opens the phone dialer with the text of a given TextView when clicked, and logs an error instead
 * of crashing when no app handles the dial intent.
 */
package app.binding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.stash.simpleName
import com.newrelic.agent.android.instrumentation.LogInstrumentation

internal class DialClickListener(private val phoneView: TextView) : View.OnClickListener {
    override fun onClick(v: View) {
        // The text is read at click time, so the number reflects the view's current text.
        val phoneNumber = phoneView.text.toString()

        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        intent.data = Uri.parse("tel:$phoneNumber")
        try {
            v.context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            LogInstrumentation.e(v.simpleName(), "No Intent available to handle dial action")
        }
    }
}
