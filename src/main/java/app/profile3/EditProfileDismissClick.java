/*
 * A click listener that closes the ethnicity section immediately, with no confirmation dialog.
 */
package app.profile3;

import android.view.View;

import com.galdatec.hatch.profile.presentation.EditProfileFragment;

public final class EditProfileDismissClick implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public EditProfileDismissClick(EditProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.hideEthnicitySection();
    }
}
