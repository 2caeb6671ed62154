/*
 * Reports a multi-permission result to PermissionActivity as one Boolean, which is true only when
 * every permission was granted.
 */
package app.location.permission

import androidx.activity.result.ActivityResultCallback
import com.galdatec.hatch.uicommon.permissions.PermissionActivity

class PermissionsResultCallback(private val activity: PermissionActivity) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(permissions: Map<String, Boolean>) {
        // An empty map counts as all granted.
        activity.onPermissionsResult(permissions.all { it.value })
    }
}
