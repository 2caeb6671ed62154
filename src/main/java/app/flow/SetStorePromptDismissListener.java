/*
 * Dialog button handler for the set-my-store prompt. It dismisses the dialog and then asks the
 * fragment to close the prompt.
 */
package app.flow;

import android.content.DialogInterface;

import com.galdatec.hatch.myzumiezstore.ui.view.SetMyStorePromptFragment;

public final class SetStorePromptDismissListener implements DialogInterface.OnClickListener {
    public final SetMyStorePromptFragment fragment;

    public SetStorePromptDismissListener(SetMyStorePromptFragment setMyStorePromptFragment) {
        this.fragment = setMyStorePromptFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before closePrompt runs.
        dialog.dismiss();
        fragment.closePrompt();
    }
}
