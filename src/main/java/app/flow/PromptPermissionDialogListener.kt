/*
 * Dialog button listener with two modes, picked by type, and both modes dismiss the dialog first.
 * Type 0 requests the store-prompt permissions again through SetMyStorePromptFragment's launcher.
 * Any other type reports a denied result to PermissionActivity.
 */
package app.flow

import android.content.DialogInterface
import app.location.permission.FeatureFlag2
import com.galdatec.hatch.myzumiezstore.ui.view.SetMyStorePromptFragment
import com.galdatec.hatch.uicommon.permissions.PermissionActivity

class PromptPermissionDialogListener(
    val target: Any,
    val type: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) {
        when (type) {
            0 -> {
                dialog.dismiss()
                target as SetMyStorePromptFragment
                target.requestPermissionLauncher.launch(FeatureFlag2.SET_STORE_PROMPT)
            }
            else -> {
                dialog.dismiss()
                target as PermissionActivity
                target.onPermissionResult(false)
            }
        }
    }
}
