/*
 * A click listener that closes the gender section of the edit-profile fragment straight away, with
 * no confirmation dialog.
 */
package app.profile3;

import android.view.View;

import com.galdatec.hatch.profile.presentation.EditProfileFragment;

public final class EditProfileBackClick implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public EditProfileBackClick(EditProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.hideGenderSection();
    }
}
