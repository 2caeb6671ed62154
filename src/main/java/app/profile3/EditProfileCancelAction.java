/*
 * A Function0 that EditProfileNameClick passes to the confirmation dialog. Invoking it hides the
 * gender section.
 */
package app.profile3;

import com.galdatec.hatch.profile.presentation.EditProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditProfileCancelAction implements Function0 {
    public final EditProfileFragment fragment;

    public EditProfileCancelAction(EditProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.hideGenderSection();
        // Kotlin's Function0 contract requires a return value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
