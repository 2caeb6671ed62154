package app.markers

/** A tapped marker of the store map, as the store locator receives it. */
typealias MapMarkerEvent = com.google.android.gms.maps.model.Marker
