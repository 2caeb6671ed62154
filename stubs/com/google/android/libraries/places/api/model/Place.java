/*
 * Stand-in for the Google Places SDK (not served by the registry here; its service cannot be had):
 * only what app.host.PlaceLookup calls.
 */
package com.google.android.libraries.places.api.model;

public final class Place {
    private final AddressComponents addressComponents;

    public Place(AddressComponents addressComponents) {
        this.addressComponents = addressComponents;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public enum Field {
        ADDRESS_COMPONENTS
    }
}
