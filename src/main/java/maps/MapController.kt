package maps

/** The map that a screenshot draws (LegacyScreenshotConfig.googleMap): Google's map. */
typealias MapController = com.google.android.gms.maps.GoogleMap
