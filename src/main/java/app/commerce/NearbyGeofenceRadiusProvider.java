package app.commerce;

import kotlin.jvm.functions.Function0;

public final class NearbyGeofenceRadiusProvider implements Function0<Float> {
    public final StoreCheckinViewModel owner;

    @Override
    public Float invoke() {
        // The remote config value is read on every invocation; nothing is cached here.
        return (float) owner.tracker.getRemoteConfig().getDouble("store_checkin_nearby_geofence_radius_meters");
    }

    public NearbyGeofenceRadiusProvider(StoreCheckinViewModel owner) {
        super();
        this.owner = owner;
    }
}
