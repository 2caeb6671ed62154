/*
 * Contract for reporting user actions, named events with properties, and screen views.
 */
package app.analytics2;

import java.util.Map;

public interface AnalyticsTracker {
    void trackAction(String action, String label);

    void trackEvent(String event, Map<String, ? extends Object> properties);

    void trackScreen(String screen);
}
