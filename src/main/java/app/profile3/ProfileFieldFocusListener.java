/*
 * Logs a "form_field_change" analytics event whenever a profile field loses focus. The event is
 * tagged with the edit screen, the form type and the field name given at construction.
 */
package app.profile3;

import android.view.View;

import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;
import kotlin.collections.MapsKt;

import kotlin.Pair;

public final class ProfileFieldFocusListener implements View.OnFocusChangeListener {
    public final String fieldName;

    public ProfileFieldFocusListener(String fieldName) {
        super();
        this.fieldName = fieldName;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus logs nothing. The event fires on every focus loss, whether or not the text
        // changed.
        if(!hasFocus) {
            Analytics.trackEvent(new AnalyticsEvent.Custom("form_field_change", MapsKt.mapOf(new Pair[]{new Pair<>("screenName", "profile_edit"), new Pair<>("formType", "profile edit"), new Pair<>("formField", this.fieldName)})));
        }
    }
}
