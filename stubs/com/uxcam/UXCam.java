// Stands for UXCam's com.uxcam.UXCam (not served): a plain stand-in for the session-recording
// service. It keeps the user identity, properties and events in memory; nothing is uploaded.
package com.uxcam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UXCam {
    private static String userIdentity;
    private static final Map<String, Object> userProperties = new HashMap<>();
    static final List<Object[]> pendingEvents = new ArrayList<>();

    private UXCam() {
    }

    public static synchronized void setUserIdentity(String identity) {
        userIdentity = identity;
    }

    public static synchronized void setUserProperty(String key, String value) {
        userProperties.put(key, value);
    }

    public static synchronized void logEvent(String eventName) {
        pendingEvents.add(new Object[]{eventName, null});
    }

    public static synchronized void logEvent(String eventName, Map<String, ?> properties) {
        pendingEvents.add(new Object[]{eventName, properties == null ? null : new HashMap<>(properties)});
    }

    /** Sessions waiting for upload; here, the events logged and not deleted. */
    public static synchronized int pendingUploads() {
        return pendingEvents.size();
    }
}
