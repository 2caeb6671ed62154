/*
 * A click listener that hides the gender section directly, without the confirmation step that
 * EditProfileNameClick adds.
 */
package app.profile3;

import android.view.View;

import com.galdatec.hatch.profile.presentation.EditProfileFragment;

public final class EditProfileCancelClick implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public EditProfileCancelClick(EditProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.hideGenderSection();
    }
}
