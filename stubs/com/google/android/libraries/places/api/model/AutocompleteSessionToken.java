/*
 * Stand-in for the Google Places SDK (not served by the registry here; its service cannot be had):
 * only what app.host.PlaceLookup calls.
 */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final String token = UUID.randomUUID().toString();

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }

    @Override
    public String toString() {
        return token;
    }
}
