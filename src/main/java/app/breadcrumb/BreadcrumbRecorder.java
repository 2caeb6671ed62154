/*
 * Adds user-identity attributes to a breadcrumb's attribute map and sends the breadcrumb to New
 * Relic, using the UserProfile given at construction. Any exception during this is logged rather
 * than thrown.
 */
package app.breadcrumb;

import app.stash.ClassNameUtilKtKt;

import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.HashMap;

import address.regions.UserProfile;

@Instrumented
public final class BreadcrumbRecorder {

    public final UserProfile userProfile;

    public BreadcrumbRecorder(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * Writes into the breadcrumb's own attributes map in place, so the added keys stay on that
     * object after the call.
     */
    public final void recordUserBreadcrumb(Breadcrumbs.Breadcrumb breadcrumbEvent) {
        UserProfile userProfile = this.userProfile;
        HashMap attributes = breadcrumbEvent.attributes;
        try {
            // An empty user ID counts as logged out, and the same empty ID is then stored as
            // "unknown", so neither ID attribute goes out blank.
            attributes.put("User State", userProfile.getUserId().length() > 0 ? "logged_in" : "logged_out");
            String userId = userProfile.getUserId();
            if (userId.length() == 0) {
                userId = "unknown";
            }
            attributes.put("magentoUserId", userId);
            String stashId = userProfile.getStashId();
            if (stashId.length() == 0) {
                stashId = "unknown";
            }
            attributes.put("mideLioUserId", stashId);
            NewRelic.recordBreadcrumb(breadcrumbEvent.name, attributes);
        } catch (Exception e) {
            LogInstrumentation.e(ClassNameUtilKtKt.simpleName(this), "New Relic Breadcrumb recording failed", e);
        }
    }
}
