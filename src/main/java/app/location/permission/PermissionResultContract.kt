/*
 * Launches PermissionActivity for a FeatureFlag2 permission group and reports whether that screen
 * ended successfully. The group travels as its ordinal under permissionScreenInput.
 */
package app.location.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.galdatec.hatch.uicommon.permissions.PermissionActivity

class PermissionResultContract : ActivityResultContract<FeatureFlag2, Boolean>() {

    override fun createIntent(context: Context, input: FeatureFlag2): Intent {
        val intent = Intent(context, PermissionActivity::class.java)
        intent.putExtra(
            "permissionScreenInput",
            input.ordinal
        )
        return intent
    }

    /**
     * The result is true only for RESULT_OK together with a returned intent whose
     * permissionScreenOutput is true. A null intent gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK &&
                intent?.getBooleanExtra("permissionScreenOutput", false) == true
}
