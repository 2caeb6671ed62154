package app.storelocator

import app.observable.ParcelableFlag

/** The flag's value as the store selection reads and sets it (setting notifies on a change). */
var ParcelableFlag.isEnabled: Boolean
    get() = enabled
    set(value) {
        setEnabled(value)
    }

/** Where the tapped marker stands. */
fun com.google.android.gms.maps.model.Marker.position(): com.google.android.gms.maps.model.LatLng = position
