/*
 * Supplies the store geofence radius by reading a long from the remote config of the check-in view
 * model's tracker.
 */
package app.commerce;

import kotlin.jvm.functions.Function0;

public final class StoreGeofenceRadiusProvider implements Function0<Long> {
    public final StoreCheckinViewModel owner;

    @Override
    public Long invoke() {
        // Nothing is cached here; each call queries the remote config again.
        return owner.getTracker().getRemoteConfig().getLong("store_checkin_store_geofence_radius_meters");
    }

    public StoreGeofenceRadiusProvider(StoreCheckinViewModel onStoreLocated) {
        super();
        this.owner = onStoreLocated;
    }
}
