/*
 * Shared by two dialogs, this handler uses kind to decide what the stored target is. In both
 * branches it dismisses the dialog first.
 */
package app.flow;

import android.content.DialogInterface;

import com.galdatec.hatch.myzumiezstore.ui.view.SetMyStorePromptFragment;
import com.galdatec.hatch.uicommon.permissions.PermissionActivity;

/**
 * Dialog button handler: kind 0 closes the store prompt, any other kind finishes the permission screen.
 */
public final class PromptDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * The target's type must match kind: a SetMyStorePromptFragment for 0, a PermissionActivity
     * otherwise. Otherwise the cast in onClick throws ClassCastException.
     */
    public PromptDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object locTarget = target;
        switch (kind) {
            case 0: {
                // Kind 0 dismisses the dialog and then closes the store prompt through the
                // fragment.
                SetMyStorePromptFragment fragment = (SetMyStorePromptFragment) locTarget;
                dialog.dismiss();
                fragment.closePrompt();
                return;
            }
            default: {
                int requestCode = PermissionActivity.REQUEST_CODE;
                PermissionActivity act = (PermissionActivity) locTarget;
                dialog.dismiss();
                // For any other kind, the permission request is finished with false after the
                // dialog closes, so a button press here counts as not granted.
                act.finishRequest(false);
                return;
            }
        }
    }
}
