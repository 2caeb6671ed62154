/*
 * Dismisses the dialog, then tells the activity the permission dialog closed, whatever button
 * index is passed.
 */
package app.location.permission;

import android.content.DialogInterface;

import com.galdatec.hatch.uicommon.permissions.PermissionActivity;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
  public final PermissionActivity activity;

  public NegativeClickListener(PermissionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    dialog.dismiss();

    // Runs after dismiss, so the activity hears of the close only once the dialog is gone.
    activity.onPermissionDialogClosed();
  }
}
