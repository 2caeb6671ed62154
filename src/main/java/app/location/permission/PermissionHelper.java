/*
 * Declares an empty final class with no members.
 */
package app.location.permission;

public final class PermissionHelper {
}
