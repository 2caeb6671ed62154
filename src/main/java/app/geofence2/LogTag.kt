package app.geofence2

/** The log tag of the receiver object, by logging.logTag's rule. */
internal fun Any.logTag(): String = logging.logTag(this)
