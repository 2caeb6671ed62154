/*
 * Answers whether runtime permissions are granted, treating any permission that the running SDK
 * level does not require as already satisfied. It also counts denials per permission in shared
 * preferences. hasAllPermissions checks each SDK-required permission of a FeatureFlag2 group. The
 * Fragment extension reuses that check and returns false when the fragment has no context.
 */
package app.location.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.fragment.app.Fragment
import app.host.PreferenceHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object PermissionChecker : KoinComponent {

    /**
     * Permissions that are not required on this SDK are filtered out first. If none remain, all()
     * returns true.
     */
    fun hasAllPermissions(context: Context, permissions: FeatureFlag2): Boolean = permissions.permissions
            .filter { it.isRequiredForSdk() }
            .map { it.permissionName }
            .all { permissionName ->
                checkSelfPermission(
                    context,
                    permissionName
                ) == PackageManager.PERMISSION_GRANTED
            }


    /**
     * A fragment without a context reports false rather than throwing.
     */
    fun Fragment.hasAllPermissionsForFragment(permissions: FeatureFlag2): Boolean =
        context?.let { context ->
            hasAllPermissions(
                context,
                permissions
            )
        } ?: false


    @JvmStatic
    fun isPermissionGrantedOrNotRequired(activity: Activity, permission: Permission): Boolean =
        !permission.isRequiredForSdk() || checkSelfPermission(activity, permission.permissionName) == PackageManager.PERMISSION_GRANTED


    // Only the entries at ordinals 2, 3 and 5 depend on the SDK level; all others are always required
    @JvmStatic
    fun Permission.isRequiredForSdk(): Boolean = when (ordinal) {
        // For example, on API 28 only ordinal 5 of these three is required, while on API 33
        // ordinals 2 and 3 are required and ordinal 5 is not.
        2 -> SDK_INT >= Build.VERSION_CODES.Q
        3 -> SDK_INT >= Build.VERSION_CODES.TIRAMISU
        5 -> SDK_INT == Build.VERSION_CODES.P
        else -> true
    }

    fun incrementDenialCount(permission: Permission) {
        // The key is the permission name followed by _num_of_denials. A permission never counted
        // reads as 0, so the first call stores 1.
        val numberOfDenials =
            lazyPreferences.value.preferences.getInt("${permission.permissionName}_num_of_denials", 0)
        lazyPreferences.value.preferences
            .edit().putInt("${permission.permissionName}_num_of_denials", numberOfDenials + 1).apply()
    }

    /**
     * Koin resolves the PreferenceHolder on the first access of value.
     */
    private val lazyPreferences = inject<PreferenceHolder>()
}
