/*
 * A Point subclass that WorldProjection.toWorldPoint returns; it only forwards x and y.
 */
package app.geo;

import com.google.maps.android.geometry.Point;

@Deprecated

public final class WorldPoint extends Point {

    public WorldPoint(double x, double y) {
        super(x, y);
    }
}
