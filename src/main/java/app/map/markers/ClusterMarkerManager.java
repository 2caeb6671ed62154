package app.map.markers;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Serves as the single map-level listener and hands each marker event to the listener stored on
 * that marker's MarkerListeners group.
 */
public final class ClusterMarkerManager extends MarkerManager<Marker, ClusterMarkerManager.MarkerListeners> implements GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowLongClickListener, GoogleMap.OnInfoWindowCloseListener, GoogleMap.OnMarkerDragListener {
    /**
     * Forwards the event to the listener set on the marker's collection.
     */
    @Override
    public final void onInfoWindowClick(Marker marker) {
        MarkerListeners collection = collections.get(marker);
        if (collection != null) {
            GoogleMap.OnInfoWindowClickListener listener = collection.clickListener;
            if (listener != null) {
                listener.onInfoWindowClick(marker);
            }
        }
    }

    /**
     * Forwards the event to the listener set on the marker's collection.
     */
    @Override
    public final boolean onMarkerClick(Marker marker) {
        MarkerListeners collection = collections.get(marker);
        if (collection != null) {
            GoogleMap.OnMarkerClickListener listener = collection.infoWindowListener;
            if (listener != null) {
            return listener.onMarkerClick(marker);
            }
        }
        // A marker with no group, or a group with no infoWindowListener, yields false.
        return false;
    }

    /**
     * Routed like onInfoWindowClick, using the group's dragListener; markers with no group or no listener are
     * ignored.
     */
    @Override
    public final void onMarkerDragEnd(Marker marker) {
        MarkerListeners collection = collections.get(marker);
        if (collection != null) {
            GoogleMap.OnMarkerDragListener listener = collection.dragListener;
            if (listener != null) {
                listener.onMarkerDragEnd(marker);
            }
        }
    }

    // Drag events go to the group's dragListener; no group holds a listener for the info window
    // long-click and close events, so those are dropped.
    @Override
    public final void onMarkerDragStart(Marker marker) {
        MarkerListeners collection = collections.get(marker);
        if (collection != null) {
            GoogleMap.OnMarkerDragListener listener = collection.dragListener;
            if (listener != null) {
                listener.onMarkerDragStart(marker);
            }
        }
    }

    @Override
    public final void onMarkerDrag(Marker marker) {
        MarkerListeners collection = collections.get(marker);
        if (collection != null) {
            GoogleMap.OnMarkerDragListener listener = collection.dragListener;
            if (listener != null) {
                listener.onMarkerDrag(marker);
            }
        }
    }

    @Override
    public final void onInfoWindowLongClick(Marker marker) {}

    @Override
    public final void onInfoWindowClose(Marker marker) {}

    /**
     * Initializes a new {@link ClusterMarkerManager}.
     *
     * @param map The map to put the marker on.
     */
    public ClusterMarkerManager(GoogleMap map) {

        super(map);
    }

    /**
     * Per-group listener slots; any may stay null, and events for that kind are then dropped.
     */
    public final class MarkerListeners extends MarkerManager.MarkerGroup {
        public MarkerListeners() {
            super(ClusterMarkerManager.this);
        }

        public GoogleMap.OnInfoWindowClickListener clickListener;
        public GoogleMap.OnMarkerClickListener infoWindowListener;
        public GoogleMap.OnMarkerDragListener dragListener;
    }
}
