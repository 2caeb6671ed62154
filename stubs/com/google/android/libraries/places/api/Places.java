/*
 * Stand-in for the Google Places SDK (not served by the registry here; its service cannot be had):
 * only what app.host.PlaceLookup calls.
 */
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static boolean initialized;

    private Places() {
    }

    public static synchronized void initializeWithNewPlacesApiEnabled(Context context, String apiKey) {
        initialized = true;
    }

    /** The client answers every request with a failure: the Places service cannot be reached here. */
    public static synchronized PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient();
    }
}
