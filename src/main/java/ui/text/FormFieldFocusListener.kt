package ui.text

import android.view.View
import app.analytics.Analytics
import app.analytics.AnalyticsEvent

/** Tracks [event] each time its form field gains the focus. */
class FormFieldFocusListener(private val event: AnalyticsEvent) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) Analytics.trackEvent(event)
    }
}
