package location

/** The features' permission sets, under the name the store prompt uses. */
typealias PermissionFeature = app.location.permission.FeatureFlag2
