/*
 * Dispatches incoming Binder transactions for a map click callback. Code 1 reads a LatLng from the
 * parcel, calls onMapClick on the handler's owner, then writes a no-exception reply; other codes
 * return false.
 */
package app.util

import android.os.Parcel
import app.map.MapController
import app.mapview.MapClickCallback
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.model.LatLng

abstract class LatLngCallbackStub(name: String) : zzb(name) {
    final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                val latLng = zzc.zza(data, LatLng.CREATOR)
                zzc.zzd(data)
                // Subclasses must implement MapClickCallback, or this cast throws.
                val handler = (this as MapClickCallback).handler
                (handler.owner as MapController).onMapClick()
                reply.writeNoException()
                return true
            }
        }
        return false
    }
}
