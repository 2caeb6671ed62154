/*
 * Builds the navigation action to the web view destination, with the url and a null page-load
 * script in its arguments Bundle.
 */
package app.ui.web

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdatec.hatch.R

class UrlFragmentArgs(url: String) : NavDirections {
    private val args: Bundle =
        Bundle().apply {
            putString("url", url)
            putString("javascriptToEvaluateOnPageLoad", null)
        }

    override val actionId: Int = R.id.start_web_view
    override val arguments: Bundle
       get() = args
}
