/*
 * Asks for confirmation before the ethnicity section closes. The section is hidden only when the
 * dialog invokes EditProfileDoneAction.
 */
package app.profile3;

import android.view.View;

import com.galdatec.hatch.profile.presentation.EditProfileFragment;

public final class EditProfileDoneClick implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public EditProfileDoneClick(EditProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getViewModel().showConfirmDialog(new EditProfileDoneAction(this.fragment));
    }
}
