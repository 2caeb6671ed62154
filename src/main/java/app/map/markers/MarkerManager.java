package app.map.markers;

import Y4.c_2;
import Y4.l_2;
import Y4.u_2;
import Y4.v_2;
import Y4.w_2;
import Y4.x_2;

import Z4.b_2;

import a5.e_2;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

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
    public MarkerManager(c_2 map) {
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
        b_2 delegate = manager.map.a;
        try {
            // Each registration has its own try; a RemoteException is rethrown unchecked, and the
            // registrations after it are then skipped.
            delegate.a0(new v_2(manager));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            delegate.F0(new w_2(manager));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            delegate.U(new l_2(manager));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            delegate.t(new u_2(manager));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            delegate.g0(new x_2(manager));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }


    public class MarkerGroup {
        /**
         * Removes each marker from the map and from the manager's index, then empties the group; a
         * RemoteException stops the loop and leaves the remaining markers in place.
         */
        public void removeAll() {
            for (e_2 marker : markers) {
                try {
                    marker.a.zzo();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                manager.collections.remove(marker);
            }
            markers.clear();
        }

        public MarkerGroup(ClusterMarkerManager manager) {
            this.manager = manager;
            this.markers = new LinkedHashSet<e_2>();
        }

        public final ClusterMarkerManager manager;
        public final LinkedHashSet<e_2> markers;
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
                // Assumes O is e_2; any other type fails here.
                e_2 marker = (e_2) o;
                try {
                    marker.a.zzo();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        }
    }

    /**
     * Keys are markers and values are collections that markers belong to.
     */
    public final HashMap<O, C> collections = new HashMap<O, C>();

    public final c_2 map;

}
