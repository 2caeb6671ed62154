/*
 * Serves two click actions, chosen by the int type: type 0 runs a CategoryLinkHandler, and any
 * other type calls hideEthnicitySection on an EditProfileFragment.
 */
package app.feed2;

import android.view.View;

import app.feed.listeners.CategoryLinkHandler;

import com.galdatec.hatch.profile.presentation.EditProfileFragment;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int type;
    public final Object payload;

    public DelegatingClickListener(final Object payload, final int type) {
        super();

        this.type = type;
        this.payload = payload;
    }

    @Override
    public void onClick(final View view) {
        // The payload must match the type, or the cast throws ClassCastException at click time.
        switch (type) {
            case 0: {
                ((CategoryLinkHandler) payload).invoke();
                break;
            }
            default: {
                ((EditProfileFragment) payload).hideEthnicitySection();
                break;
            }
        }
    }
}
