package app.backend

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Holds the app's Firebase Remote Config instance: the callers fetch and activate it and read the
 * remote values (loading texts, geofence radii, care hours) from [remoteConfig].
 */
class FetchConfigTag(val remoteConfig: FirebaseRemoteConfig)
