package app.location.permission

/** The features' permission sets, under the name GeofenceRegistrar uses. */
typealias FeatureFlag = FeatureFlag2
