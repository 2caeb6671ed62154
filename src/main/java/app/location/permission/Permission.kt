package app.location.permission

import android.Manifest

/**
 * A runtime permission the app asks for. PermissionChecker.isRequiredForSdk decides by ordinal
 * which of them the running SDK needs: background location (2) from Android 10, notifications (3)
 * from Android 13, and storage writes (5) only on Android 9.
 */
enum class Permission(val permissionName: String) {
    PRECISE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    APPROXIMATE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
    BACKGROUND_LOCATION(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
    NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS),
    CAMERA(Manifest.permission.CAMERA),
    STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
}
