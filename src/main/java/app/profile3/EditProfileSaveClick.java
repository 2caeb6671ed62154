/*
 * Saves the profile edits. It hides the keyboard, marks the view model as loading and submits the
 * draft's change map, with LogoutStartFunction as the callback.
 */
package app.profile3;

import android.view.View;

import app.ui.UiExtensionsKtKt;

import com.galdatec.hatch.profile.presentation.EditProfileFragment;

public final class EditProfileSaveClick implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public EditProfileSaveClick(EditProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UiExtensionsKtKt.hideKeyboardFromFragment(this.fragment);
        EditProfileViewModel viewModel = this.fragment.getViewModel();
        // Loading is switched on before the request starts, so the UI reflects the save in
        // progress.
        viewModel.isLoading().set(true);
        // Only the fields recorded in the draft's change map are sent.
        viewModel.getProfileRepository().execute(viewModel.getFormValidator().getChanges(), new LogoutStartFunction(viewModel));
    }
}
