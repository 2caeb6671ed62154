package app.location.permission

/**
 * A feature and the permissions it needs. The permission screen receives the feature by its
 * ordinal (PermissionResultContract), so the order of the entries is fixed.
 */
enum class FeatureFlag2(@JvmField val permissions: List<Permission>) {
    STORE_CHECKIN(
        listOf(
            Permission.PRECISE_LOCATION,
            Permission.APPROXIMATE_LOCATION,
            Permission.BACKGROUND_LOCATION,
            Permission.NOTIFICATIONS,
        ),
    ),
    EVENT_CHECKIN(
        listOf(
            Permission.PRECISE_LOCATION,
            Permission.APPROXIMATE_LOCATION,
            Permission.BACKGROUND_LOCATION,
            Permission.NOTIFICATIONS,
        ),
    ),
    SET_STORE_PROMPT(listOf(Permission.PRECISE_LOCATION, Permission.APPROXIMATE_LOCATION)),
    REWARDS_HISTORY(listOf(Permission.STORAGE)),
}
