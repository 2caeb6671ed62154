package app.location

/** Play services' geofence, under the name CreditActivityCallbacks uses. */
typealias Geofence = com.google.android.gms.location.Geofence
