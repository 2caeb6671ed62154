/*
 * Stand-in for the Google Places SDK (not served by the registry here; its service cannot be had):
 * only what app.host.PlaceLookup calls.
 */
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponents {
    private final List<AddressComponent> components;

    public AddressComponents(List<AddressComponent> components) {
        this.components = components;
    }

    public List<AddressComponent> asList() {
        return components;
    }
}
