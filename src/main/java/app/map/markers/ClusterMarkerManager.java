package app.map.markers;

import Y4.c_2;

import a5.e_2;

/**
 * Serves as the single map-level listener and hands each marker event to the listener stored on
 * that marker's MarkerListeners group.
 */
public final class ClusterMarkerManager extends MarkerManager<e_2, ClusterMarkerManager.MarkerListeners> implements c_2.c_3, c_2.e_2, c_2.f_2, c_2.a_2, c_2.d_2 {
    /**
     * Forwards the event to the listener set on the marker's collection.
     */
    @Override
    public final void a(e_2 marker) {
        MarkerListeners collection = collections.get(marker);
        if (collection != null) {
            c_2.c_3 listener = collection.clickListener;
            if (listener != null) {
                listener.a(marker);
            }
        }
    }

    /**
     * Forwards the event to the listener set on the marker's collection.
     */
    @Override
    public final boolean b(e_2 marker) {
        MarkerListeners collection = collections.get(marker);
        if (collection != null) {
            c_2.e_2 listener = collection.infoWindowListener;
            if (listener != null) {
            return listener.b(marker);
            }
        }
        // A marker with no group, or a group with no infoWindowListener, yields false.
        return false;
    }

    /**
     * Routed like a, using the group's dragListener; markers with no group or no listener are
     * ignored.
     */
    @Override
    public final void c(e_2 marker) {
        MarkerListeners collection = collections.get(marker);
        if (collection != null) {
            c_2.d_2 listener = collection.dragListener;
            if (listener != null) {
                listener.c(marker);
            }
        }
    }

    /**
     * Initializes a new {@link ClusterMarkerManager}.
     *
     * @param map The map to put the marker on.
     */
    public ClusterMarkerManager(c_2 map) {

        super(map);
    }

    /**
     * Per-group listener slots; any may stay null, and events for that kind are then dropped.
     */
    public final class MarkerListeners extends MarkerManager.MarkerGroup {
        public MarkerListeners() {
            super(ClusterMarkerManager.this);
        }

        public c_2.c_3 clickListener;
        public c_2.e_2 infoWindowListener;
        public c_2.d_2 dragListener;
    }
}
