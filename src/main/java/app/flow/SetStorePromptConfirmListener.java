/*
 * Dialog button handler for the set-my-store prompt. It dismisses the dialog and then launches
 * StorePromptLambda as a coroutine in the fragment's lifecycle scope.
 */
package app.flow;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galdatec.hatch.myzumiezstore.ui.view.SetMyStorePromptFragment;

import app.coroutines.CoroutineLauncher;

public final class SetStorePromptConfirmListener implements DialogInterface.OnClickListener {
    public final SetMyStorePromptFragment fragment;

    public SetStorePromptConfirmListener(SetMyStorePromptFragment setMyStorePromptFragment) {
        this.fragment = setMyStorePromptFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SetMyStorePromptFragment fragment = this.fragment;
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment's lifecycle is destroyed. The dialog is dismissed before the launch.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new StorePromptLambda(fragment), 3);
    }
}
