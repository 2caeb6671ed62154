/*
 * Asks for confirmation before the gender section closes. EditProfileCancelAction hides it only
 * once the dialog invokes that action.
 */
package app.profile3;

import android.view.View;

import com.galdatec.hatch.profile.presentation.EditProfileFragment;

public final class EditProfileNameClick implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public EditProfileNameClick(EditProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getViewModel().showConfirmDialog(new EditProfileCancelAction(this.fragment));
    }
}
