/*
 * Converts between latitude/longitude and planar points with the spherical Mercator formulas,
 * scaled to a square world worldSize units wide. In that world x grows eastward from longitude
 * -180, and y grows southward from the northern edge.
 */
package app.geo;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.geometry.Point;

public final class WorldProjection {
    public final double worldSize;

    public WorldProjection(double worldSize) {
        this.worldSize = worldSize;
    }

    public final LatLng toLatLng(Point point) {
        double size = this.worldSize;
        double offset = 0.5d - (point.y / size);
        // Inverse of toWorldPoint. For example, point (size/2, size/2) gives offset 0, exp(0) = 1,
        // atan(1)·2 = 90°, so latitude 90 - 90 = 0 and longitude (0.5 - 0.5)·360 = 0.
        return new LatLng(90.0d - Math.toDegrees(Math.atan(Math.exp(-offset * 2.0d * 3.141592653589793d)) * 2.0d), ((point.x / size) - 0.5d) * 360.0d);
    }

    public final WorldPoint toWorldPoint(LatLng latLng) {

        double x = 0.5d + (latLng.longitude / 360.0d);

        double sin = Math.sin(Math.toRadians(latLng.latitude));

        double worldSize = this.worldSize;

        // The y term is atanh(sin lat) divided by -2π, so northern latitudes get smaller y and
        // latitude 0 maps to worldSize/2. Latitude exactly ±90 makes sin ±1, which drives the log
        // to ±infinity.
        return new WorldPoint(x * worldSize, ((Math.log((sin + 1) / (1 - sin)) * 0.5d / -6.283185307179586d) + 0.5d) * worldSize);
    }
}
