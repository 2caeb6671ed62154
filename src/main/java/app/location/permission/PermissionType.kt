package app.location.permission

/** The runtime permissions, under the name NotificationHelper uses. */
typealias PermissionType = Permission
