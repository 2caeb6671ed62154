package app.commerce;

import kotlin.jvm.functions.Function0;

public final class StoreGeofenceRadiusProvider implements Function0<Float> {
    public final StoreCheckinViewModel owner;

    @Override
    public Float invoke() {
        // The remote config value is read on every invocation; nothing is cached here either.
        return (float) owner.tracker.getRemoteConfig().getDouble("store_checkin_store_geofence_radius_meters");
    }

    public StoreGeofenceRadiusProvider(StoreCheckinViewModel onStoreLocated) {
        super();
        this.owner = onStoreLocated;
    }
}
