/*
 * Handles a dialog button click by closing the dialog and then requesting the precise location
 * permission through the activity's single-permission launcher.
 */
package app.location.permission

import android.content.DialogInterface
import com.galdatec.hatch.uicommon.permissions.PermissionActivity

class BackgroundLocationDialogListener(private val activity: PermissionActivity) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        activity.singlePermissionLauncher.launch(
            Permission.PRECISE_LOCATION.permissionName
        )
    }
}
