package app.receipt3

import android.view.View
import app.analytics.Analytics
import app.analytics.AnalyticsEvent

/**
 * Sends the form field validation event for a receipt form field when the field loses focus, as
 * app.binding.OnFocusDatePickerListener does for the form's date field ("in store date of
 * purchase"); [fieldDescription] names the field, such as "in store receipt number".
 */
class FieldFocusListener(private val fieldDescription: String) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            Analytics.trackEvent(AnalyticsEvent.Custom("form_field_validation", mapOf("field" to fieldDescription)))
        }
    }
}
