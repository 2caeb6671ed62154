package app.map.markers;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Base for grouping markers on a map; collections maps each marker to the group it belongs to, so
 * events and removals can be routed per group.
 */
public abstract class MarkerManager<O, C extends MarkerManager.MarkerGroup> {
    /**
     * Constructs a collection for markers on a map.
     *
     * @param map The map to put the markers on.
     */
    public MarkerManager(GoogleMap map) {
        new HashMap<>();
        this.map = map;
        // Listener registration is posted to the main looper, so it runs on the main thread after
        // the constructor has returned, not inside it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setListeners();
            }
        });
    }

    // Registers the manager on the map's delegate for each kind of marker event.
    private void setListeners() {
        // Requires the instance to be a ClusterMarkerManager; the cast throws ClassCastException
        // otherwise.
        ClusterMarkerManager manager = (ClusterMarkerManager) this;
        // With no map there is nothing to register on, so the method returns without registering
        // anything.
        if (manager.map == null) return;
        GoogleMap map = manager.map;
        // The map wraps each registration; a RemoteException comes back as the unchecked
        // RuntimeRemoteException, and the registrations after it are then skipped.
        map.setOnMarkerClickListener(manager);
        map.setOnMarkerDragListener(manager);
        map.setOnInfoWindowClickListener(manager);
        map.setOnInfoWindowLongClickListener(manager);
        map.setOnInfoWindowCloseListener(manager);
    }


    public class MarkerGroup {
        /**
         * Removes each marker from the map and from the manager's index, then empties the group; a
         * RemoteException stops the loop and leaves the remaining markers in place.
         */
        public void removeAll() {
            for (Marker marker : markers) {
                // A RemoteException comes back as the unchecked RuntimeRemoteException.
                marker.remove();
                manager.collections.remove(marker);
            }
            markers.clear();
        }

        public MarkerGroup(ClusterMarkerManager manager) {
            this.manager = manager;
            this.markers = new LinkedHashSet<Marker>();
        }

        public final ClusterMarkerManager manager;
        public final LinkedHashSet<Marker> markers;
    }


    /**
     * Acts only if o is indexed and its group still holds it; untracked markers are ignored. The
     * index entry is dropped before the map removal.
     */
    public void remove(O o) {
        C c = collections.get(o);
        if (c != null) {
            if (c.markers.remove(o)) {
                ((MarkerManager.MarkerGroup) c).manager.collections.remove(o);
                // Assumes O is Marker; any other type fails here.
                Marker marker = (Marker) o;
                // A RemoteException comes back as the unchecked RuntimeRemoteException.
                marker.remove();
            }
        }
    }

    /**
     * Keys are markers and values are collections that markers belong to.
     */
    public final HashMap<O, C> collections = new HashMap<O, C>();

    public final GoogleMap map;

}
